/*
 * Wraps a SpannableStringBuilder built from the given text and adds color or style spans to it in
 * place. Each setter returns the same builder that get returns, so spans accumulate across calls.
 */
package ru.rambler.news_framework.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanHelper {

    private SpannableStringBuilder spanned;

    public SpanHelper(CharSequence charSequence) {
        spanned = new SpannableStringBuilder(charSequence);
    }

    public SpannableStringBuilder get() {
        return spanned;
    }

    public SpannableStringBuilder setColor(int color, int start, int end) {
        // start is inclusive and end is exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the span.
        spanned.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    public SpannableStringBuilder setStyle(int style, int start, int end) {
        // style takes Typeface style constants such as Typeface.BOLD.
        spanned.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

}
