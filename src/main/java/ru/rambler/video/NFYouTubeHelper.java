package ru.rambler.video;

import android.app.Activity;

/**
 * Shows a YouTube video's embed page in an NFWebView. Its full-screen button goes to the YouTube
 * app through NFWebClient.
 */
public class NFYouTubeHelper {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";
    private static final String HTML = "<html><body style=\"margin:0;background:#000\">"
            + "<iframe width=\"100%%\" height=\"100%%\" src=\"%s\" frameborder=\"0\" allowfullscreen></iframe>"
            + "</body></html>";

    public void setup(Activity activity, NFWebView webView, String videoId) {
        String url = EMBED_URL + videoId;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new NFWebClient(activity, url));
        webView.load(String.format(HTML, url));
    }
}
