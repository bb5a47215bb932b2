/*
 * Extends the platform scroll view with two hooks read at call time: each scroll offset change is
 * passed on, after the base class has handled it, to one optional listener, and a flag can cap
 * over-scrolling at zero. Either setting can change at any moment and applies from the next
 * scroll.
 */
package ru.rambler.material.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll changes to a listener and can switch over-scrolling off.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /**
         * Gets the view itself, then the new and old horizontal (l) and vertical (t) offsets in
         * pixels, in the platform callback's order.
         */
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Starts true, so by default the base class limits pass through unchanged.
     */
    private boolean mIsOverScrollEnabled = true;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // With the flag off, both maximum over-scroll distances become 0, so the view stops at its
        // content edges; for example, a maxOverScrollY of 50 is passed on as 0.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                mIsOverScrollEnabled ? maxOverScrollX : 0, mIsOverScrollEnabled ? maxOverScrollY : 0,
                isTouchEvent);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setOverScrollEnabled(boolean enabled) {
        mIsOverScrollEnabled = enabled;
    }
}
