/*
 * Shows one full article for a position held in arguments: the article summary comes from the host
 * activity, and the full article is fetched in an AsyncTask. Rendering is delegated to an
 * NFArticleManager created on attach; the task shows loading, then inflates the manager, shows a
 * retryable API error, or shows an empty message. Lifecycle calls are forwarded to the manager.
 */
package ru.rambler.news_framework.structure.article;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.rambler.news_framework.Const;
import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.api.ApiUrl;
import ru.rambler.news_framework.api.DataProvider;
import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.structure.NFFragment;
import ru.rambler.news_framework.utils.AdsHelper;
import ru.rambler.news_framework.utils.LoadingHelper;

public class NFArticleFragment extends NFFragment {
    private static final String TAG = NFArticleFragment.class.getName();

    /**
     * Stores only the position; the article is resolved later through the host activity and cached
     * in the same bundle.
     */
    public static NFArticleFragment create(int position) {
        Bundle args = new Bundle();
        args.putInt(Const.ARG_POSITION, position);
        NFArticleFragment ret = new NFArticleFragment();
        ret.setArguments(args);
        return ret;
    }

    //views
    private NFArticleManager viewManager;
    private LoadingHelper loadingHelper;

    //executing
    private LoadTask loadTask;

    //reference to parent activity
    private NFArticleActivity activity;


    @Override
    public void notifyUpdate(boolean clear) {
        // The manager exists only between onAttach and onDetach; calls outside that window are
        // logged and dropped.
        if (viewManager == null) {
            Log.e(TAG, "viewManager doesn't exist!");
        } else {
            viewManager.notifyUpdate(clear);
        }
    }

    //life cycle
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity type fails here with ClassCastException.
        this.activity = (NFArticleActivity) activity;
        viewManager = NFCommonData.mainFactory.createArticleManager(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        viewManager = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.nf_fragment_full_article, null);

        //setup views
        ViewGroup content = viewManager.setupView(ret, this);
        // Must exist before startLoadTask, since the task's onPreExecute calls setLoading on it.
        loadingHelper = new LoadingHelper(ret, content);

        //start task
        startLoadTask();

        //ads
        final int adUrlResId = R.string.ads_article;
        AdsHelper.setupBanner(activity, ret, adUrlResId, -1);

        return ret;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before nulling loadingHelper stops a running task from reaching
        // onPostExecute, since AsyncTask calls onCancelled instead once cancel is requested.
        cancelLoadTask();
        loadingHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewManager != null) {
            viewManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewManager != null) {
            viewManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewManager != null) {
            viewManager.onDestroy();
        }
    }

    //load task

    private ArticleInfo getArticleInfo() {
        // Prefers the activity's item for this position and caches it in arguments; if the
        // activity is absent or returns null, the cached copy is used, which is null if nothing
        // was ever cached.
        int position = getPosition();
        ArticleInfo ret = null;
        if (activity != null) {
            ret = activity.getItem(position);
        }
        if (ret != null) {
            getArguments().putSerializable(Const.ARG_ARTICLE_INFO, ret);
        } else {
            ret = (ArticleInfo) getArguments().getSerializable(Const.ARG_ARTICLE_INFO);
        }
        return ret;
    }

    public int getPosition() {
        return getArguments().getInt(Const.ARG_POSITION);
    }

    private void startLoadTask() {
        // Keeps one task per fragment, for example when retrying from the error view.
        cancelLoadTask();
        ArticleInfo article = getArticleInfo();
        if (article instanceof FullArticle) {
            // Only the fragment at the activity's current position sets the title, so fragments at
            // other positions don't overwrite it.
            if (activity != null && activity.getCurrentPosition() == getPosition()) {
                activity.setTitle(((FullArticle) article).title);
            }
        }
        loadTask = new LoadTask();
        // A null article still starts the task; reading p.id then throws, the generic handler
        // catches it, and the empty state is shown.
        loadTask.execute(article);
    }

    private void cancelLoadTask() {
        // An already cancelled task stays in the field; otherwise it is interrupted and cleared.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private class LoadTask extends AsyncTask<ArticleInfo, Void, FullArticle> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible
         * there.
         */
        private APIError apiError;

        @Override
        protected void onPreExecute() {
            loadingHelper.setLoading();
        }

        @Override
        protected FullArticle doInBackground(ArticleInfo... params) {
            FullArticle ret = null;
            try {
                ArticleInfo p = params[0];

                String articleUrl = ApiUrl.get().getArticle(p.id);
                DataProvider provider = new RequestBuilder().
                        url(articleUrl).
                        build();

                ret = provider.getFullArticle();

            } catch (APIError e) {
                // Only APIError carries a description to the error view; other exceptions are
                // logged and end in the empty state.
                apiError = e;
            } catch (Exception e) {
                Log.e(TAG, "Error: ", e);
            }

            return ret;
        }

        @Override
        protected void onPostExecute(FullArticle result) {
            loadingHelper.hide();
            Log.d(TAG, String.format("onPostExecute: %s", result));

            if (result != null) {
                viewManager.inflate(result);

                // Position 0 also receives a non-clearing update after inflating.
                if (getPosition() == 0) {
                    notifyUpdate(false);
                }

            } else if (apiError != null) {
                loadingHelper.setError(apiError.getDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLoadTask();
                    }
                });
            } else {
                loadingHelper.setEmpty(R.string.nf_no_data);
            }
        }
    }

    @Override
    public String toString() {
        // Position 2 gives a "[2]_" prefix before the base class-and-hash form.
        return String.format("[%s]_%s", getPosition(), super.toString());
    }
}
