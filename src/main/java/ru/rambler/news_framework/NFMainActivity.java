/*
 * Runs the main news screen, with a drawer of sections and a content area that shows the article
 * list of the chosen section. On creation it sets up the drawer, then fetches the menu in a
 * background task. When that fetch succeeds, the menu goes into Navigation.menu, the drawer is
 * refreshed, and the intent's section (or the first one) is selected, which swaps in a new feed
 * fragment. The fragment calls loadArticles. Each load runs an AsyncTask that fetches one page for
 * the section, appends it to the shared NFCommonData.articles and notifies
 * NFCommonData.articlesUpdateListeners. currentPage counts the pages loaded and is reset when the
 * section changes or a full reload starts.
 */
package ru.rambler.news_framework;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.api.ApiUrl;
import ru.rambler.news_framework.api.DataProvider;
import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.MenuElem;
import ru.rambler.news_framework.structure.articles.NFFeedFragment;
import ru.rambler.news_framework.structure.articles.NFLastItemListener;
import ru.rambler.news_framework.structure.articles.NFUpdateListener;
import ru.rambler.news_framework.structure.menu.Navigation;
import ru.rambler.news_framework.structure.menu.NavigationDrawerFragment;
import ru.rambler.news_framework.structure.menu.NavigationFragment;
import ru.rambler.news_framework.utils.CacheManager;
import ru.rambler.news_framework.utils.ParsePushHelper;
import ru.rambler.news_framework.utils.Utils;
import ru.rambler.news_framework.utils.vote.VoteImpl;

public class NFMainActivity extends BaseActivity
                            implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private static final String TAG = NFMainActivity.class.getName();
    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationFragment mNavigationDrawerFragment;
    /**
     * Number of pages already appended for the current section. It is read on the background
     * thread to build the request and incremented on the UI thread after a non-empty page.
     */
    private final AtomicInteger currentPage = new AtomicInteger();
    /**
     * Static so the static nested MainFeedFragment can return it. It is set from the activity
     * title, from the section being loaded and from onSectionAttached.
     */
    public static CharSequence mTitle;
    private FragmentManager fm;
    /**
     * Holds only the newest article task, which is the one cancelArticles can still reach.
     */
    private LoadArticlesTask loadArticlesTask;
    private LoadMenuTask loadMenuTask;
    /**
     * Kept so onDestroy clears the shared listener only while it is still this screen's one.
     */
    private NFLastItemListener lastItemListener;

    /**
     * Subclasses may return another feed fragment. Each section change asks for a new one.
     */
    protected Fragment createArticlesListFragment() {
        return new MainFeedFragment();
    }

    /**
     * Fires when the list reaches its last row. It asks for the next page, which is appended
     * rather than replacing the list.
     */
    protected NFLastItemListener createOnLastItemListener() {
        return new NFLastItemListener() {
            @Override
            public void onLastItem() {
                Log.d(TAG, String.format("onLastItem: %s", currentPage));
                loadArticles(true);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nf_activity_main);

        ParsePushHelper.get().onCreateActivity();

        fm = getSupportFragmentManager();
        onSetupToolbar();

        mTitle = getTitle();
        // Set up the drawer.

        mNavigationDrawerFragment = (NavigationFragment)
                fm.findFragmentById(R.id.navigation_drawer);
        DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
        // The drawer starts closed. populateMenu closes it again once the menu arrives.
        mNavigationDrawerFragment.close();

        // The menu fetch started here pushes its result into the drawer fragment, so the drawer
        // has to be set up first.
        onSetupMenu();
        onSetupContent();
    }

    protected void onSetupMenu() {
        // The listener is stored both here and in NFCommonData.lastArticleListener, and onDestroy
        // compares the two.
        NFCommonData.lastArticleListener = lastItemListener = createOnLastItemListener();

        // -1 means no section is selected, so the first selectNavigationItem after the menu
        // loads is not skipped as a repeat.
        Navigation.position.set(-1);
        currentPage.set(0);
        // Starts a new menu fetch and cancels one still running.
        startLoadMenuTask();
    }

    /**
     * Hook for subclasses. It is empty here.
     */
    protected void onSetupContent() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        ParsePushHelper.get().onStartActivity(this);
        if (NFCommonData.voteTool != null) {
            NFCommonData.voteTool.check(this);
        }
        // NFPushReceiverActivity reads this flag to decide whether an opened article needs a new
        // task.
        NFCommonData.mainLaunched = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Flushes CacheManager each time the screen stops.
        CacheManager.flush();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Running loads are cancelled and the shared article list is emptied, so the next main
        // activity starts from nothing. Clearing mainLaunched makes later push opens start a new
        // task. This screen's last-row listener is let go unless a newer screen set its own.
        cancelLoadMenuTask();
        cancelLoadArticlesTask();
        // Only a VoteImpl gets its checked flag reset. Other vote tools are left as they are.
        if (NFCommonData.voteTool instanceof VoteImpl) {
            ((VoteImpl) NFCommonData.voteTool).setChecked(false);
        }
        NFCommonData.articles.clear();
        NFCommonData.mainLaunched = false;
        if (NFCommonData.lastArticleListener == lastItemListener) {
            NFCommonData.lastArticleListener = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The section is taken from the new intent, or index 0 when none matches. Choosing the
        // section already shown does nothing, because selectNavigationItem skips repeats.
        int selectedSection = getStartMenuPosition(intent, 0);
        selectNavigationItem(selectedSection);
    }

    protected int getStartMenuPosition() {
        return getStartMenuPosition(getIntent(), 0);
    }

    /**
     * Maps the intent's section id to its index in Navigation.menu by exact, case-sensitive match.
     * With menu ids [a, b, c], "b" gives 1 and "B" gives defaultIndex. A null intent, a missing id
     * or no match also give defaultIndex.
     */
    private int getStartMenuPosition(Intent intent, int defaultIndex) {
        int start = defaultIndex;
        if (intent != null) {
            String sectionId = Utils.getSectionId(intent);
            if (sectionId != null) {
                for (int i = 0; i < Navigation.menu.size(); ++i) {
                    String groupId = Navigation.menu.get(i).id;
                    if (sectionId.equals(groupId)) {
                        start = i;
                        break;
                    }
                }
            }
        }

        return start;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        try {
            // Any throwable from switching sections is logged and not passed back to the drawer.
            selectNavigationItem(position);
        } catch (Throwable th) {
            Log.e(TAG, "Error: ", th);
        }
    }

    /**
     * Switches only to a different position that Navigation.isValid accepts. The page count is
     * reset before the new fragment is created.
     */
    private void selectNavigationItem(int position) {
        if (position != Navigation.position.get() && Navigation.isValid(position)) {
            currentPage.set(0);
            onNavigationItemChanged(position);
        }
    }

    protected void onNavigationItemChanged(int position) {
        Fragment fragment = createArticlesListFragment();
        // Replaces the container with a new feed fragment tagged "articles_list". The position is
        // recorded next, and then the drawer is told to redraw.
        fm.beginTransaction().replace(R.id.container, fragment, "articles_list").commit();

        Navigation.position.set(position);
        mNavigationDrawerFragment.notifyMenuChanged();
    }

    public void onSectionAttached() {
        try {
            // Any exception from Navigation.getCurrentMenu leaves an empty title.
            mTitle = Navigation.getCurrentMenu().title;
        } catch (Exception e) {
            mTitle = "";
        }
    }

    /**
     * Puts the title from getRestoreTitle, which subclasses may override, on the support action
     * bar when there is one.
     */
    protected void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.setTitle(getRestoreTitle());
        }
    }

    protected CharSequence getRestoreTitle() {
        return mTitle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean res = false;
        // While the drawer is open, the main menu is not inflated and the title is not restored;
        // the superclass decides instead.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.nf_menu_main, menu);
            restoreActionBar();
            res = true;
        } else {
            res = super.onCreateOptionsMenu(menu);
        }
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * startUpdateData here is always a full reload. The cast means the fragment only works when it
     * is hosted by NFMainActivity.
     */
    public static class MainFeedFragment extends NFFeedFragment {
        @Override
        protected void startUpdateData() {
            NFMainActivity mainActivity = (NFMainActivity) getActivity();
            Log.d(TAG, String.format("startUpdateData: %s", mainActivity.currentPage));
            mainActivity.loadArticles(false);
        }

        @Override
        protected CharSequence getUpTitle() {
            return mTitle;
        }
    }

    public void loadArticles(boolean next) {
        // -1, meaning nothing is selected, is treated as section 0. An index at or past the menu
        // size, for example with an empty menu, loads nothing.
        int position = Navigation.position.get();
        if (position < 0) {
            position = 0;
        }
        if (position < Navigation.menu.size()) {
            MenuElem menu = Navigation.menu.get(position);
            // Taken before the list is cleared. A first load on an empty list gives true. A reload
            // over 20 articles gives false and empties the list at page 0. A next page over 20
            // articles gives false and appends.
            boolean showLoading = NFCommonData.articles.isEmpty();

            if (!next) {
                // A next-page load of the old list must not append to the new one.
                cancelLoadArticlesTask();
                NFCommonData.articles.clear();
                currentPage.set(0);
            }
            startLoadArticlesTask(menu, showLoading);

            // The title and action bar follow the section being loaded.
            mTitle = menu.title;
            restoreActionBar();
        }
    }

    private void startLoadMenuTask() {
        // An AsyncTask runs only once, so each fetch is a new object and only one fetch is kept
        // running.
        cancelLoadMenuTask();
        loadMenuTask = new LoadMenuTask();
        loadMenuTask.execute();
    }

    private void cancelLoadMenuTask() {
        if (loadMenuTask != null && !loadMenuTask.isCancelled()) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so its result is
            // dropped.
            loadMenuTask.cancel(true);
        }
    }

    private void startLoadArticlesTask(MenuElem menu, boolean showLoading) {
        Log.d(TAG, String.format("startLoadArticlesTask(%s)", showLoading));
        // A first load cancels a running task here, a reload in loadArticles. The field then holds
        // only the newest task, which is the one later cancels reach.
        if (showLoading) {
            cancelLoadArticlesTask();
        }
        loadArticlesTask = new LoadArticlesTask(showLoading);
        // The page number is read later, when doInBackground runs, not here.
        loadArticlesTask.execute(new LoadArticlesParam(menu.id));
    }

    private void cancelLoadArticlesTask() {
        if (loadArticlesTask != null && !loadArticlesTask.isCancelled()) {
            Log.d(TAG, "cancelLoadArticlesTask()");
            loadArticlesTask.cancel(true);
        }
    }

    private static class LoadArticlesParam {
        final String menuId;

        private LoadArticlesParam(String menuId) {
            this.menuId = menuId;
        }
    }

    /**
     * Tells listeners onStart on the UI thread, fetches one page in the background, then either
     * reports an error or appends the page and reports onFinished.
     */
    private class LoadArticlesTask extends AsyncTask<LoadArticlesParam, Void, List<Article>> {
        private final boolean showLoading;
        private APIError apiError;

        public LoadArticlesTask(boolean showLoading) {
            this.showLoading = showLoading;
        }

        @Override
        protected void onPreExecute() {
            List<NFUpdateListener<Article>> listeners = NFCommonData.articlesUpdateListeners;
            Log.v(TAG, String.format("onPreExecute: listeners count: %s", listeners.size()));
            for (NFUpdateListener<Article> listener : listeners) {
                listener.onStart(showLoading);
            }
        }

        @Override
        protected List<Article> doInBackground(LoadArticlesParam... params) {
            try {
                // With currentPage at 2, this asks ApiUrl for page 2 of the section's list.
                String menuId = params[0].menuId;
                int page = currentPage.get();
                String artUrl = ApiUrl.get().getArticlesList(menuId, page);
                Log.v(TAG, String.format("LoadArticlesTask(%s, %s, %s)",
                        menuId, page, artUrl));
                DataProvider dataProvider = new RequestBuilder()
                        .url(artUrl)
                        .build();
                return dataProvider.getArticles();
            } catch (APIError api) {
                apiError = api;
            } catch (Throwable th) {
                Log.e(TAG, "Error: ", th);
            }

            return Collections.emptyList();
        }

        @Override
        protected void onPostExecute(List<Article> res) {
            List<NFUpdateListener<Article>> listeners = NFCommonData.articlesUpdateListeners;
            Log.v(TAG, String.format("onPostExecute: listeners count: %s", listeners.size()));
            // An error is reported only when the list is empty and an APIError was caught. A
            // failed next page over existing articles, or a non-API failure, reaches onFinished
            // with an empty result, and the page does not advance.
            if (NFCommonData.articles.isEmpty() && apiError != null) {
                for (NFUpdateListener<Article> listener : listeners) {
                    listener.onError(apiError);
                }
            } else {
                // The shared list is changed and listeners are notified while the class object is
                // locked.
                synchronized (NFMainActivity.class) {
                    List<Article> data = NFCommonData.articles;
                    // Page 0 returning 20 articles grows the list to 20 and sets currentPage to 1,
                    // so the next last-row event requests page 1.
                    if (!res.isEmpty()) {
                        data.addAll(res);
                        currentPage.incrementAndGet();
                    }

                    for (NFUpdateListener<Article> listener : listeners) {
                        listener.onFinished(res, data);
                    }
                }
            }
        }
    }

    /**
     * Fetches the menu. On success it replaces Navigation.menu and selects the intent's section. An
     * empty or failed fetch leaves the previous menu in place.
     */
    private class LoadMenuTask extends AsyncTask<Void, Void, List<MenuElem>> {
        /**
         * Shadows the activity's TAG, so this task logs under its own class name.
         */
        private final String TAG = getClass().getName();

        @Override
        protected List<MenuElem> doInBackground(Void... params) {
            // The fetch time is logged in finally, whether the fetch returned or threw.
            long t1 = System.currentTimeMillis();
            try {
                DataProvider dataProvider = new RequestBuilder()
                        .url(ApiUrl.get().getMenu())
                        .build();
                return dataProvider.getMenu();
            } catch (Throwable th) {
                Log.e(TAG, "Error: ", th);
            } finally {
                t1 = System.currentTimeMillis() - t1;
                Log.v(TAG, String.format("fetch menu timing: %s ms", t1));
            }

            return Collections.emptyList();
        }

        @Override
        protected void onPostExecute(List<MenuElem> result) {
            // An empty result keeps the old menu. onPostExecute is already on the UI thread, so
            // runOnUiThread runs the block at once.
            if (!result.isEmpty()) {
                Navigation.menu.clear();
                Navigation.menu.addAll(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            populateMenu();
                            // Selection runs after the new menu is stored, so isValid and the
                            // section match see it.
                            selectNavigationItem(getStartMenuPosition());
                        } catch (Throwable th) {
                            Log.e(TAG, "Error: ", th);
                        }
                    }
                });
            }
        }
    }

    /**
     * Subclasses may override this step of pushing the menu into the drawer.
     */
    protected void populateMenu() {
        mNavigationDrawerFragment.update(Navigation.menu);
        mNavigationDrawerFragment.close();
    }
}
