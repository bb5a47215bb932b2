/*
 * Toggles a single loading view against an optional content view. The constructors find the
 * loading view under the root, by default with R.id.loading. A missing root or loading view throws
 * NullPointerException. setLoading and hide both go through setState.
 */
package ru.rambler.news_framework.utils;

import android.view.View;

import ru.rambler.news_framework.R;

public class LoadingSimplestHelper {

    private static final String TAG = LoadingSimplestHelper.class.getName();

    private View loadingView;
    private View contentView;

    public LoadingSimplestHelper(View root) {
        this(root, null);
    }
    public LoadingSimplestHelper(View root, View content) {
        this(root, content, R.id.loading);
    }
    public LoadingSimplestHelper(View root, View content, int loadingResId) {
        contentView = content;
        if (root == null) {
            throw new NullPointerException("Root view not found");
        }
        loadingView = root.findViewById(loadingResId);
        if (loadingView == null) {
            throw new NullPointerException("Loading indicator view not found");
        }
    }

    public void hide() {
        setState(false);
    }

    public void setLoading() {
        setState(true);
    }

    /**
     * Exactly one of the two views is visible. With no content view, only the indicator toggles.
     */
    private void setState(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (contentView != null) {
            contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

}
