/*
 * Null-tolerant helpers that set visibility and text on views, either directly or by finding a
 * child by id under a root view, plus a reader that turns a view's visibility into a name. The
 * boolean forms map true to VISIBLE and false to GONE, never INVISIBLE. The id-based boolean form
 * routes through the int form, which writes only when the value changes.
 */
package ru.rambler.news_framework.utils;

import android.view.View;
import android.widget.TextView;

public class UIUtils {
    private static final String TAG = UIUtils.class.getName();

    public static void setVisibility(View view, boolean state) {
        if (view != null) {
            view.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing when the root is null or holds no view with this id.
     */
    public static void setVisibility(View viewRoot, int id, boolean state) {
        if (viewRoot != null) {
            View view = viewRoot.findViewById(id);
            if (view != null) {
                setVisibility(view, state ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            // Skipping an equal value avoids a redundant setVisibility call on the view.
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * A view that is missing or is not a TextView is skipped without error; the root itself must
     * not be null.
     */
    public static void setText(View viewRoot, int viewId, String text) {
        View view = viewRoot.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setText(View viewRoot, int viewId, int stringResId) {
        View view = viewRoot.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringResId);
        }
    }

    /**
     * Returns null when the root is null or the id is not found, otherwise the name from
     * getVisibility(View).
     */
    public static String getVisibility(View viewRoot, int id) {
        String resu = null;
        if (viewRoot != null) {
            View view = viewRoot.findViewById(id);
            if (view != null) {
                resu = getVisibility(view);
            }
        }
        return resu;
    }

    public static String getVisibility(View view) {
        String resu = null;
        if (view != null) {
            int v = view.getVisibility();
            switch (v) {
                case View.INVISIBLE:
                    resu = "INVISIBLE";
                    break;
                case View.GONE:
                    resu = "GONE";
                    break;
                case View.VISIBLE:
                    resu = "VISIBLE";
                    break;

                // Any value other than the three constants comes back as its decimal string, e.g.
                // 5 becomes "5".
                default:
                    resu = String.valueOf(v);
            }
        }
        return resu;
    }
}
