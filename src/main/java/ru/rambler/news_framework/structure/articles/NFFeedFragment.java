/*
 * Abstract base for feed screens; subclasses load data in startUpdateData and name the back label
 * in getUpTitle. When the view is created, it registers an update listener in
 * NFCommonData.articlesUpdateListeners, clears the shared article list and starts a load. That
 * listener's callbacks drive the full-screen loader, pull-to-refresh, the last-row indicator and
 * the empty and error states. The listener is removed again in onDestroyView.
 */
package ru.rambler.news_framework.structure.articles;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.utils.LoadingHelper;

public abstract class NFFeedFragment extends Fragment {
    private final static String TAG = NFFeedFragment.class.getName();
    private NFFeedAdapter adapter;
    private Activity activity;
    private LoadingHelper loadingHelper;
    private NFRefresher refresher;
    private NFUpdateListener<Article> updateListener;

    protected NFFeedAdapter createFeedAdapter() {
        NFItemClickListener clickListener = new NFItemClickListener() {
            @Override
            public void onClick(int position) {
                onListItemClick(position);
            }
        };
        return NFCommonData.mainFactory.createFeedAdapter(activity, clickListener);
    }

    /**
     * Subclasses may return their own listener; the default one expects loadingHelper, refresher
     * and adapter to be set up already.
     */
    protected NFUpdateListener createOnUpdateListener() {
        return new UpdateListenerImpl();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Only an NFMainActivity host is told that a section attached; other hosts are just
        // stored.
        if (activity instanceof NFMainActivity) {
            ((NFMainActivity)activity).onSectionAttached();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nf_fragment_feed, container, false);
        refresher = new NFRefresher(view);
        refresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresher.setRefreshing(true);
                startUpdateDataImpl();
            }
        });

        loadingHelper = new LoadingHelper(view, refresher.getRootView());
        updateListener = createOnUpdateListener();
        // Registered before the RecyclerView is set up, but the load starts only after
        // setupRecyclerView, so the callbacks of that load find the adapter.
        NFCommonData.articlesUpdateListeners.add(updateListener);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);
        // Empties the list that the adapter reads, so a new screen never shows rows from an
        // earlier feed.
        NFCommonData.articles.clear();
        startUpdateDataImpl();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NFCommonData.articlesUpdateListeners.remove(updateListener);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createFeedAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public NFUpdateListener<Article> getUpdateListener() {
        return updateListener;
    }

    protected abstract void startUpdateData();

    /**
     * Any Throwable from the subclass load is logged and swallowed, so a failing start leaves the
     * screen in its current state instead of crashing.
     */
    private void startUpdateDataImpl() {
        try {
            startUpdateData();
        } catch (Throwable e) {
            Log.e(TAG, "Error: ", e);
        }
    }

    protected void onListItemClick(int position) {
        List<Article> items = NFCommonData.articles;
        // Positions at or past the list end are ignored, which covers clicks on rows whose data
        // has since been cleared.
        if (position < items.size()) {
            CharSequence upTitle = getUpTitle();
            // An empty or null up title falls back to the activity title.
            if (TextUtils.isEmpty(upTitle)) {
                upTitle = activity.getTitle();
            }
            NFArticleActivity.open(activity, position, upTitle);
        }
    }

    protected abstract CharSequence getUpTitle();

    protected class UpdateListenerImpl implements NFUpdateListener<Article> {
        @Override
        public void onStart(boolean showLoading) {
            if (showLoading) {
                loadingHelper.setLoading();
            }
            adapter.setLastItemLoadingIndicator(true);
        }

        @Override
        public void onFinished(List<Article> newItems, List<Article> allItems) {
            refresher.setRefreshing(false);
            adapter.setLastItemLoadingIndicator(false);
            loadingHelper.hide();
            // The adapter is notified only when items arrived; an empty result with no rows shows
            // the no-data message.
            if (!newItems.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
            if (adapter.getItemCount() == 0) {
                loadingHelper.setEmpty(R.string.nf_no_data);
            }
        }

        @Override
        public void onError(APIError apiError) {
            refresher.setRefreshing(false);
            adapter.setLastItemLoadingIndicator(false);
            loadingHelper.hide();
            // The error view's retry action runs startUpdateData again.
            loadingHelper.setError(apiError.getDescription(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUpdateData();
                }
            });
        }
    }
}
