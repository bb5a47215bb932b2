/*
 * Sends a page's YouTube video to an external app instead of showing it full-screen in the
 * WebView. When the page asks to show a custom view, the client logs the request and calls
 * openVideoExternal. That method acts only if the URL given at construction contains "youtube". It
 * then takes the text after the last slash as the video id and starts an ACTION_VIEW intent for a
 * vnd.youtube URI from the stored activity.
 */
package ru.rambler.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;

public class NFWebClient extends WebChromeClient {
    private static final String TAG = NFWebClient.class.getName();

    private static final String YOUTUBE = "youtube";

    private Activity activity;
    private String url;

    public NFWebClient(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    @TargetApi(7)
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        Log.d(TAG, String.format("onShowCustomView(%s, %s) : %s", view, callback, this));
        openVideoExternal();
    }

    @Override
    @TargetApi(7)
    public void onHideCustomView() {
        super.onHideCustomView();
        Log.d(TAG, String.format("onHideCustomView() : %s", this));
    }

    public void openVideoExternal() {
        Log.d(TAG, String.format("openVideoExternal: %s", url));
        if (url.contains(YOUTUBE)) {
            String videoId = getVideoId(url);
            // With no app registered for vnd.youtube, the request is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoId));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, String.format("no app for %s", intent.getData()));
            }
        }
    }

    private String getVideoId(String url) {
        String[] ar = url.split("/");
        return (ar.length > 0) ? ar[ar.length - 1] : null;
    }
}
