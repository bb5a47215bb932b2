/*
 * Wraps WebView to show HTML text. load stores the markup in html and passes it to
 * loadDataWithBaseURL as UTF-8 text/html. getHtml returns the last markup passed in, or null
 * before the first load. pause and resume call WebView's onPause and onResume, and pause also
 * stops any load in progress. Focus changes and click listener changes are logged under a fixed
 * tag.
 */
package ru.rambler.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

public class NFWebView extends WebView {
    private static final String TAG = "blekel";

    private static final String UTF_8 = "UTF-8";
    private static final String MIME_TYPE = "text/html";

    private String html;

    public NFWebView(Context context) {
        super(context);
    }

    public NFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NFWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(11)
    public NFWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Log.d(TAG, String.format("WebView.onFocusChanged(%s, %s, [%s]) : [%s]", focused, direction,
                previouslyFocusedRect, hashCode()));
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        Log.d(TAG, String.format("setOnClickListener(%s)", l));
    }

    @Override
    @TargetApi(11)
    public void onResume() {
        super.onResume();
    }

    @Override
    @TargetApi(11)
    public void onPause() {
        super.onPause();
    }

    /**
     * Calls super.onResume directly, so any override of onResume in this class or a subclass is
     * bypassed; pause does the same with onPause.
     */
    @TargetApi(11)
    public void resume() {
        super.onResume();
    }

    @TargetApi(11)
    public void pause() {
        super.onPause();
        // stopLoading runs after onPause, so a page still loading is halted too. html is kept, so
        // getHtml after a pause still returns the last markup.
        stopLoading();
        Log.d(TAG, String.format("pause() : [%s]", html));
    }

    public void load(String html){
        Log.d(TAG, String.format("load() : %s", html));
        // Stored before loading, so getHtml already returns this markup while the page is still
        // rendering.
        this.html = html;
        loadDataWithBaseURL("", html, MIME_TYPE, UTF_8, "");
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }

    public String getHtml() {
        return html;
    }
}
