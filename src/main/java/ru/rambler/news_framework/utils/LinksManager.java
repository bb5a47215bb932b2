package ru.rambler.news_framework.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Sets a text whose links all go through onHandleClick. The TextView needs a movement method
 * that handles clicks, e.g. LinkMovementMethod.
 */
public class LinksManager {

    public void setup(Activity activity, TextView tv, Spanned text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (final URLSpan span : ssb.getSpans(0, ssb.length(), URLSpan.class)) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            int flags = ssb.getSpanFlags(span);
            ssb.removeSpan(span);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onHandleClick((TextView) widget, span.getURL(), span);
                }
            }, start, end, flags);
        }
        tv.setText(ssb);
    }

    /**
     * By default opens the link as URLSpan does, in the app registered for it (the browser).
     */
    protected void onHandleClick(TextView widget, String url, URLSpan span) {
        span.onClick(widget);
    }
}
