/*
 * Shows the photos of one article in a full-screen pager, starting at the photo index given to
 * open. onCreate copies the article's photos into data, and the activity, which implements
 * ListDataSource over that list, is passed to the pager adapter. Each page is an NFPhotoFragment
 * for its index. Pages are refreshed on page changes and configuration changes, and the home
 * button closes the screen.
 */
package ru.rambler.news_framework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.rambler.material.helpers.ActionBarAlphaManager;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.ListDataSource;
import ru.rambler.news_framework.model.Photo;
import ru.rambler.news_framework.structure.article.NFPagerAdapter;
import ru.rambler.news_framework.structure.article.NFPhotoFragment;
import ru.rambler.news_framework.utils.flurry.FlurryExtra;

public class NFGalleryActivity extends BaseActivity implements ListDataSource<Photo> {

    private static final String TAG = "appdev";
    /**
     * Up to five pages on each side of the current one stay alive, so swiping among nearby photos
     * does not rebuild them.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 5;

    private final List<Photo> data = new ArrayList<>();
    private NFPagerAdapter pagerAdapter;
    private ActionBarAlphaManager actionBarManager;
    /**
     * Set to true in onCreate and handed out as the same instance by getShowInfo, so every holder
     * reads and changes one value.
     */
    private final AtomicBoolean showInfo = new AtomicBoolean();

    public static void open(Context context, FullArticle article, int position) {
        final Intent intent = new Intent(context, NFGalleryActivity.class);
        intent.putExtra(Const.ARG_POSITION, position);
        intent.putExtra(Const.ARG_ARTICLE_INFO, article);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nf_activity_gallery);

        FlurryExtra.logEvent(FlurryExtra.EventId.OPEN_GALLERY);

        onSetupToolbar();
        actionBarManager = new ActionBarAlphaManager(this, getResources().getDrawable(R.color.nf_shadow_bg));
        // 255 is full opacity, so the toolbar background starts fully drawn.
        actionBarManager.setAlpha(255);

        final int position = getIntent().getIntExtra(Const.ARG_POSITION, 0);

        // The article must be in the intent under ARG_ARTICLE_INFO with its photos, as open puts
        // it.
        FullArticle article = (FullArticle)getIntent().getSerializableExtra(Const.ARG_ARTICLE_INFO);
        setTitle("");

        // Clearing first makes data hold exactly this article's photos.
        data.clear();
        data.addAll(article.photos);
        showInfo.set(true);
        FragmentManager fm = getSupportFragmentManager();
        ViewPager viewPager = (ViewPager) findViewById(R.id.nf_view_pager);
        pagerAdapter = new NFPagerAdapter<Photo>(fm, this, viewPager) {
            @Override
            public NFPhotoFragment getItem(int position) {
                return NFPhotoFragment.create(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the pager has pages to move to.
        viewPager.setCurrentItem(position);
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change asks the adapter to refresh its pages.
                pagerAdapter.notifyUpdateItems();
            }
        });
    }

    @Override
    protected void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    protected void onHomeItemSelected(MenuItem item) {
        // Home closes the gallery and returns to whichever screen opened it.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, String.format("onConfigurationChanged(%s)", newConfig));
        super.onConfigurationChanged(newConfig);
        // Pages are refreshed after a configuration change such as rotation.
        pagerAdapter.notifyUpdateItems();
    }

    // ListDataSource

    @Override
    public Photo getItem(int position) {
        // No bounds check here: an out-of-range position throws IndexOutOfBoundsException from the
        // list.
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public AtomicBoolean getShowInfo() {
        return showInfo;
    }
}
