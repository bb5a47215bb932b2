/*
 * Shows articles one per page in a swipeable pager. The pager holds either the single article
 * named by the intent, given directly or through push parameters, or a copy of the shared article
 * list. The static open methods put an article, a list position or push parameters into the
 * intent, together with an up title. onCreate fills data from them, and onSetupContent places the
 * pager fragment at the requested index. The nested fragment builds the pager, keeps the
 * activity's position in step with the shown page, and registers a listener on shared article
 * updates so that new items refresh the pager. The activity is the list data source through
 * getItem and getCount, and the menu actions work on the item at the current position.
 */
package ru.rambler.news_framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.ListDataSource;
import ru.rambler.news_framework.model.PushParams;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.structure.article.NFArticleFragment;
import ru.rambler.news_framework.structure.article.NFPagerAdapter;
import ru.rambler.news_framework.structure.articles.NFUpdateListener;
import ru.rambler.news_framework.structure.menu.Navigation;
import ru.rambler.news_framework.utils.CacheManager;
import ru.rambler.news_framework.utils.ChangeFontSizeDialog;
import ru.rambler.news_framework.utils.Utils;
import ru.rambler.news_framework.utils.flurry.FlurryExtra;

public class NFArticleActivity extends BaseActivity implements ListDataSource<ArticleInfo> {

    private static final String TAG = NFArticleActivity.class.getName();
    /**
     * This screen's pager listener; onStop unregisters it.
     */
    private NFUpdateListener<Article> updateListener;
    /**
     * Articles available to the pager; filled once in onCreate and emptied in onDestroy.
     */
    private final List<ArticleInfo> data = new ArrayList<>();
    /**
     * Index of the shown page, set from the intent in onSetupContent and then by the pager on
     * every page change; while it is -1, getCurrentItem returns null.
     */
    private final AtomicInteger position = new AtomicInteger(-1);

    /**
     * Wraps the id and content type in an ArticleInfo, so the screen shows just that one article.
     */
    public static void open(Context context, String articleId, ContentType type, CharSequence upTitle) {
        ArticleInfo articleInfo = new ArticleInfo(articleId, type);
        open(context, articleInfo, upTitle);
    }

    /**
     * Passes only a position, so onCreate finds no article and copies the shared list; for example
     * position 3 opens the fourth entry of NFCommonData.articles.
     */
    public static void open(Context context, int position, CharSequence upTitle) {
        Intent intent = new Intent(context, NFArticleActivity.class);
        intent.putExtra(Const.ARG_POSITION, position);
        intent.putExtra(Const.ARG_UP_TITLE, upTitle);
        context.startActivity(intent);
    }

    public static void open(Context context, ArticleInfo articleInfo, CharSequence upTitle) {
        Intent intent = new Intent(context, NFArticleActivity.class);
        intent.putExtra(Const.ARG_ARTICLE_INFO, articleInfo);
        intent.putExtra(Const.ARG_UP_TITLE, upTitle);
        context.startActivity(intent);
    }

    /**
     * In onCreate, push parameters win over any article parameter, and up navigation later reads
     * their newTask flag and section.
     */
    public static void open(Context context, PushParams pushParams, CharSequence upTitle) {
        Intent intent = new Intent(context, NFArticleActivity.class);
        intent.putExtra(Const.ARG_PUSH_PARAMS, pushParams);
        intent.putExtra(Const.ARG_UP_TITLE, upTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nf_activity_full_article);

        final CharSequence upTitle = getIntent().getCharSequenceExtra(Const.ARG_UP_TITLE);
        ArticleInfo article = this.getArticleParam();
        PushParams pushParams = this.getPushParams();
        // If the push parameters carry no article, article becomes null here and the screen falls
        // back to the full shared list.
        if (pushParams != null) {
            article = pushParams.article;
        }

        if (article != null) {
            data.add(article);
        } else {
            // addAll copies the entries present at this moment into data.
            data.addAll(NFCommonData.articles);
        }

        // Runs before the action bar calls below.
        onSetupToolbar();

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        setTitle(upTitle);

        onSetupContent();
    }

    @Override
    protected void onSetupToolbar() {
        super.onSetupToolbar();
        mToolbarMarginView.setVisibility(View.GONE);
    }

    protected void onSetupContent() {
        // Defaults to 0, which is also the only valid index when a single article was passed.
        final int index = getIntent().getIntExtra(Const.ARG_POSITION, 0);
        position.set(index);
        FragmentManager fm = getSupportFragmentManager();
        // A pager restored after recreation is kept, so it stays on the page shown before.
        if (fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().replace(R.id.container, FullArticleViewPagerFragment.create(index)).commit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CacheManager.flush();
        // Removing a listener that onDestroyView already removed leaves the list unchanged.
        NFCommonData.articlesUpdateListeners.remove(updateListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        data.clear();
    }

    @Override
    protected void onHomeItemSelected(MenuItem item) {
        // Up target: a push opened as a new task relaunches the main screen and closes this one;
        // otherwise a non-empty push section is the target; in every other case the current
        // navigation menu id is.
        final Class<? extends Activity> mainClass = NFCommonData.mainFactory.getMainActivityClass();
        final PushParams pushParams = getPushParams();
        if (pushParams != null) {
            if (pushParams.newTask) {
                Utils.launchMain(this, true, pushParams);
                finish();
                return;
            } else {
                if (!pushParams.section.isEmpty()) {
                    Utils.navigateUp(this, mainClass, pushParams.section);
                    return;
                }
            }
        }
        Utils.navigateUp(this, mainClass, Navigation.getCurrentMenu().id);
    }

    private ArticleInfo getArticleParam() {
        return (ArticleInfo) getIntent().getSerializableExtra(Const.ARG_ARTICLE_INFO);
    }

    public PushParams getPushParams() {
        return (PushParams) getIntent().getSerializableExtra(Const.ARG_PUSH_PARAMS);
    }

    public int getCurrentPosition() {
        return position.get();
    }

    /**
     * Bounds-checked, so menu actions get null instead of an exception for -1 or for an index past
     * the end, as with an empty list.
     */
    public ArticleInfo getCurrentItem() {
        final int index = getCurrentPosition();
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    // ////////////////////////
    // ListDataSource

    @Override
    public ArticleInfo getItem(int position) {
        // Same bounds check as getCurrentItem: out-of-range positions give null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    // ////////////////////////
    // FullArticleViewPagerFragment

    public static class FullArticleViewPagerFragment extends Fragment {

        /**
         * The start index travels in the fragment arguments, so a recreated fragment still has it.
         */
        public static FullArticleViewPagerFragment create(int position) {
            final Bundle args = new Bundle();
            args.putInt(Const.ARG_POSITION, position);
            final FullArticleViewPagerFragment ret = new FullArticleViewPagerFragment();
            ret.setArguments(args);
            return ret;
        }

        // Fragment lifecycle

        private NFPagerAdapter pagerAdapter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
            // called.
            setHasOptionsMenu(true);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            super.onCreateOptionsMenu(menu, inflater);
            inflater.inflate(R.menu.nf_menu_article, menu);
            // Open in browser stays in the menu only where the nf_has_action_open_in_browser
            // resource is true.
            if (!NFCommonData.resources.getBoolean(R.bool.nf_has_action_open_in_browser)) {
                menu.removeItem(R.id.action_open_in_browser);
            }
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            NFArticleActivity activity = (NFArticleActivity) getActivity();
            ArticleInfo article = activity.getCurrentItem();
            // The article id doubles as the shared and opened link. With no article at the
            // position (an empty list), share and open in browser have nothing to act on.
            String link = article != null ? article.id : null;
            final int id = item.getItemId();

            if (id == R.id.action_share && article != null) {
                FlurryExtra.logEvent(FlurryExtra.EventId.SHARE, "id", article.id);
                // The subject stays empty unless the item is a full Article, whose title is then
                // used.
                String title = "";
                if (article instanceof Article) {
                    title = ((Article)article).title;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                String shareTitle = getString(R.string.action_share);
                startActivity(Intent.createChooser(shareIntent, shareTitle));
            }

            if (id == R.id.action_font_size) {
                final FragmentManager fm = getActivity().getSupportFragmentManager();
                new ChangeFontSizeDialog() {
                    @Override
                    protected void onUpdated() {
                        // After a font size change the pager refreshes its pages so the new size
                        // shows.
                        pagerAdapter.notifyUpdateItems();
                    }
                }.show(fm, "change_font_size");
            }

            if (id == R.id.action_open_in_browser && article != null) {
                Utils.openInBrowser(this, link);
            }
            // Returns the superclass result whether or not an action ran here.
            return super.onOptionsItemSelected(item);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View view = inflater.inflate(R.layout.nf_view_pager, null);
            final ViewPager viewPager = (ViewPager) view.findViewById(R.id.nf_view_pager);
            final NFArticleActivity activity = (NFArticleActivity) getActivity();
            final FragmentManager fm = activity.getSupportFragmentManager();
            // The activity passed here implements ListDataSource over data; each position gets its
            // own NFArticleFragment.
            pagerAdapter = new NFPagerAdapter<ArticleInfo>(fm, activity, viewPager) {
                @Override
                public NFArticleFragment getItem(int position) {
                    return NFArticleFragment.create(position);
                }
            };

            final int pos = getArguments().getInt(Const.ARG_POSITION);
            // The adapter is attached first, so setCurrentItem has pages to move to.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(pos);
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the activity's position on the visible page, so share and open in
                    // browser act on the article the user sees.
                    activity.position.set(position);
                    pagerAdapter.notifyUpdateItems();
                    FlurryExtra.logEvent(FlurryExtra.EventId.SWIPE_ARTICLE);
                }
            });
            // Only finished loads matter: the pager is refreshed when a load brings at least one
            // new item, and start and error do nothing.
            activity.updateListener = new NFUpdateListener<Article>() {
                @Override
                public void onStart(boolean showLoading) {
                    // empty
                }

                @Override
                public void onFinished(List<Article> newItems, List<Article> allItems) {
                    if (!newItems.isEmpty()) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(APIError apiError) {
                    // empty
                }
            };
            NFCommonData.articlesUpdateListeners.add(activity.updateListener);

            // The open event is logged only when the starting position has an item.
            final ArticleInfo currentItem = activity.getCurrentItem();
            if (currentItem != null) {
                FlurryExtra.logEvent(FlurryExtra.EventId.OPEN_ARTICLE, "from", currentItem.id);
            }
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Pairs with the add in onCreateView, so the listener is not kept after the pager it
            // refreshes is gone.
            NFCommonData.articlesUpdateListeners.remove(((NFArticleActivity) getActivity()).updateListener);
        }
    }

}
