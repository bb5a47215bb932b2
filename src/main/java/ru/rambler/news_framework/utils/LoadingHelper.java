/*
 * Switches a screen between loading, message and content states. The constructor finds a loading
 * root under the given root, then an indicator, a message TextView and a button inside that
 * loading root. hide, setLoading, setEmpty and setError all go through setState. For loading or a
 * message, setState shows the loading root and hides the optional content view; hide does the
 * reverse. setEmpty is a message state with a resource string and no button.
 */
package ru.rambler.news_framework.utils;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import ru.rambler.news_framework.R;

public class LoadingHelper {

    private static final String TAG = LoadingHelper.class.getName();

    private final Resources res;
    private View loadingRootView;
    private View loadingView;
    private TextView emptyView;
    private View button;
    private View contentView;

    public LoadingHelper(View root) {
        this(root, null);
    }

    public LoadingHelper(View root, View content) {
        // Uses the default ids: android.R.id.empty for the loading root, then R.id.loading,
        // R.id.no_data and R.id.error_button inside it.
        this(root, content, android.R.id.empty, R.id.loading, R.id.no_data, R.id.error_button);
    }

    /**
     * The three inner views are looked up under the loading root, not the outer root. A missing
     * root, loading root, indicator or message view throws NullPointerException. The button is not
     * checked here, although setState calls it in both the loading and message states. content may
     * be null.
     */
    public LoadingHelper(View root, View content, int loadingResId, int loadingIndicatorResId, int noDataResId, int errorButtonResId) {
        contentView = content;
        if (root == null) {
            throw new NullPointerException("Root view not found");
        }
        loadingRootView = root.findViewById(loadingResId);
        if (loadingRootView == null) {
            throw new NullPointerException("Loading indicator root view not found");
        }
        // Resources come from the found view, and setEmpty uses them to resolve its string id.
        res = loadingRootView.getResources();
        loadingView = loadingRootView.findViewById(loadingIndicatorResId);
        emptyView = (TextView) loadingRootView.findViewById(noDataResId);
        button = loadingRootView.findViewById(errorButtonResId);
        if (loadingView == null) {
            throw new NullPointerException("Loading indicator view not found");
        }
        if (emptyView == null) {
            throw new NullPointerException("Empty view not found");
        }
    }

    public void hide() {
        setState(false, false, null, null);
    }

    public void setLoading() {
        setState(true, false, null, null);
    }

    /**
     * An empty state is a message with no click listener, so the retry button stays hidden.
     */
    public void setEmpty(int stringResId) {
        setError(res.getString(stringResId), null);
    }

    public void setError(String errorString, View.OnClickListener onClickListener) {
        setState(false, true, errorString, onClickListener);
    }

    private void setState(boolean loading, boolean error, String errorString, View.OnClickListener onClickListener) {
        // Callers pass at most one of loading and error as true. Both false, from hide, hides the
        // whole loading root and shows the content.
        boolean visible = loading || error;
        loadingRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (contentView != null) {
            contentView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if (visible) {
            if (loading) {
                loadingView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
            }
            if (error) {
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(errorString);
                // A listener attaches to the button and shows it; null hides it. A previously set
                // listener stays attached to the hidden button.
                if (onClickListener != null) {
                    button.setOnClickListener(onClickListener);
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        }
    }

}
