/*
 * Base fragment that logs resume, pause, hidden and user-visible-hint changes at verbose level
 * after calling the superclass, and supplies a no-op notifyUpdate for subclasses to override.
 */
package ru.rambler.news_framework.structure;

import android.support.v4.app.Fragment;
import android.util.Log;

import ru.rambler.news_framework.utils.DebugUtils;

public abstract class NFFragment extends Fragment {
    private static final String TAG = NFFragment.class.getName();

    /**
     * The base version ignores clear and does nothing; NFArticleFragment forwards it to its
     * manager.
     */
    public void notifyUpdate(boolean clear) {
        //no-op
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, String.format("onResume() : %s", this));
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, String.format("onPause() : %s", this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.v(TAG, String.format("onHiddenChanged(%s) : %s", hidden, this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.v(TAG, String.format("setUserVisibleHint(%s) : %s", isVisibleToUser, this));
    }

    @Override
    public String toString() {
        // The hash code tells apart instances of the same class in log lines.
        return String.format("%s_[%s]", DebugUtils.getSimpleClassName(this), hashCode());
    }
}
