/*
 * Ties the action bar's opacity to how far a NotifyingScrollView has scrolled past a header view.
 * Scroll events and header layout changes recompute alpha from the scroll offset. The bar is
 * see-through at the top and becomes opaque once the header has scrolled under it. Without a
 * cover, the bar stays opaque and the margin view is shown.
 */
package ru.rambler.material.helpers;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ScrollView;

import ru.rambler.material.ToolbarActivity;
import ru.rambler.material.ui.NotifyingScrollView;

public class ActionBarAutoTranslucentManager extends ActionBarAlphaManager {

    private final View headerView;
    private final NotifyingScrollView scrollView;

    protected boolean hasCover;
    protected int top;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ActionBarAutoTranslucentManager(ActionBarActivity activity, View headerView, NotifyingScrollView scrollView) {
        super(activity);
        this.headerView = headerView;
        this.scrollView = scrollView;

        headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                update();
            }

        });

        this.scrollView.setOnScrollChangedListener(mOnScrollChangedListener);
        this.scrollView.setOverScrollEnabled(false);
    }

    @Override
    public void setAlpha(int alpha, boolean updateActionBar) {
        // Without a cover, any requested alpha is replaced by 0xff.
        super.setAlpha(hasCover ? alpha : NO_TRANSLUCENT, updateActionBar);
    }

    public void updateWithCover(boolean hasCover) {
        this.hasCover = hasCover;
        update();
    }

    public void update() {
        update(true);
    }

    public void update(boolean computeAlpha) {
        if (computeAlpha) {
            final int scrollY = scrollView.getScrollY();
            // The full path recomputes alpha, reinstalls the drawable as background, then applies
            // alpha; update(false) only reapplies the stored alpha.
            if (!computeAlpha(scrollY)) return;
            updateActionBarDrawable();
        }

        setAlpha(alpha, false);
    }

    protected int getHeaderHeight() {
        int headerHeight = headerView != null ? headerView.getHeight() : 0;
        final int actionBarHeight = getActionBar().getHeight();
        // Example: a 300 header and a 56 action bar give 244; without a cover in a
        // ToolbarActivity, a 56 toolbar height is added back, giving 300.
        int ret = headerHeight - actionBarHeight;

        if (!hasCover && activity instanceof ToolbarActivity) {
            final int toolbarHeight = ((ToolbarActivity) activity).getToolbarHeight();

            ret += toolbarHeight;
        }

        return ret;
    }

    private boolean computeAlpha(int scrollY) {
        try {
            return computeAlphaImpl(scrollY);
        } finally {
            // This runs in finally, so title visibility follows the new top and alpha even if the
            // computation throws.
            restoreActionBar(getActionBar());
        }
    }

    protected void restoreActionBar(ActionBar actionBar) {
        // The title is shown only when the view is scrolled down and the bar is fully opaque.
        actionBar.setDisplayShowTitleEnabled(top > 0 && alpha == NO_TRANSLUCENT);
    }

    private boolean computeAlphaImpl(int scrollY) {
        setMarginViewVisible(!hasCover);

        final int headerHeight = getHeaderHeight();

        top = Math.max(0, scrollY);
        // Example: with headerHeight 244 and scrollY 122, 255*0.5 is 127.5, cut to 127; scrollY
        // 500 clamps to 244 and gives 255; a headerHeight of 0 or less gives 255.
        alpha = (int) (NO_TRANSLUCENT * (headerHeight <= 0 ? 1f : Math.min(top, headerHeight) / (float) headerHeight));
        return true;
    }

    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            if (!computeAlpha(t)) return;
            if (t != oldt) {
                update(false);
            }
        }
    };

}
