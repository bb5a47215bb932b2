/*
 * Fades the support action bar by keeping one background drawable and changing its alpha, from 0
 * (FULL_TRANSLUCENT) to 0xff (NO_TRANSLUCENT). Callers can install the drawable as the bar
 * background on each change, or install it once and then only adjust alpha. It can also show or
 * hide the toolbar margin view when the activity has one.
 */
package ru.rambler.material.helpers;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import ru.rambler.material.R;

public class ActionBarAlphaManager {

    protected final ActionBarActivity activity;
    private final View marginView;
    private final Drawable actionBarDrawable;
    protected int alpha;

    protected static final int FULL_TRANSLUCENT = 0;
    protected static final int NO_TRANSLUCENT = 0xff;

    public ActionBarAlphaManager(ActionBarActivity activity) {
        // The default background is the nf_toolbar_bg drawable.
        this(activity, activity.getResources().getDrawable(R.drawable.nf_toolbar_bg));
    }

    public ActionBarAlphaManager(ActionBarActivity activity, Drawable actionBarDrawable) {
        this.activity = activity;
        this.actionBarDrawable = actionBarDrawable;
        this.marginView = activity.findViewById(R.id.nf_toolbar_margin_view);

        // Below API 17 a callback is attached, so each invalidation of the drawable, such as an
        // alpha change, sets it as the bar background again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            actionBarDrawable.setCallback(mDrawableCallback);
        }
    }

    public void setAlpha(int alpha) {
        setAlpha(alpha, true);
    }

    public void setAlpha(int alpha, boolean updateActionBar) {
        if (updateActionBar) {
            updateActionBarDrawable();
        }

        // Alpha is applied to the shared drawable, so it is only visible once that drawable is the
        // bar background.
        actionBarDrawable.setAlpha(alpha);
    }

    public void setMarginViewVisible(boolean visible) {
        if (marginView != null) {
            marginView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void updateActionBarDrawable() {
        getActionBar().setBackgroundDrawable(actionBarDrawable);
    }

    protected final ActionBar getActionBar() {
        return activity.getSupportActionBar();
    }

    private final Drawable.Callback mDrawableCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(Drawable who) {
            getActionBar().setBackgroundDrawable(who);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // empty
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            // empty
        }

    };

}
