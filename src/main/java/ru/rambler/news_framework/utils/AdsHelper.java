/*
 * Sets up ad banners. A width bucket is chosen from the screen's shorter side and appended to the
 * ad URL, then a handler is attached to the AdView and loading starts. Inline banners use
 * BannerAdHandler, which shows or hides the ad view and its optional wrapper. Fullscreen banners
 * use FullscreenAdHandler: it reports to a listener when the banner shows, and ends the flow when
 * the banner hides, no data comes or application data has loaded. At that end it notifies the
 * listener or, without one, opens the main activity.
 */
package ru.rambler.news_framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.AdHandler;
import ru.rambler.common.ad.AdView;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class AdsHelper {

    private static final String TAG = AdsHelper.class.getName();

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Returns the largest bucket not above the shorter screen side. For 720x1280 the side is 720,
     * and the first bucket above it is 800, so 720 is returned. For 600 the result is 540, for any
     * side under 320 it is 240, and for 1080 or more it is 1080. On any exception it returns 640.
     */
    public static int getBannerWidth(Context context) {
        int width = 640;

        try {
            Point p = getScreenSize(context);
            width = Math.min(p.x, p.y);

            final int[] sizes = new int[]{240, 320, 480, 540, 640, 720, 800, 1080};

            for (int i = 1; i < sizes.length; i++)
                if (width < sizes[i])
                    return sizes[i - 1];

            return sizes[sizes.length - 1];
        } catch (Exception e) {
            Log.e(TAG, "Error: ", e);
            width = 640;
        }

        return width;
    }

    /**
     * Reads the ad URL from a string resource and does nothing if it is empty. With adWrapViewId >
     * 0 the banner is looked up inside that wrapper; otherwise it is looked up directly in v. A
     * missing view skips setup without error.
     */
    public static void setupBanner(final Context context, View v, int adUrlResId, int adWrapViewId) {
        String adUrl = context.getString(adUrlResId);
        if (!TextUtils.isEmpty(adUrl)) {
            View adWrapView = null;
            AdView adView = null;

            if (adWrapViewId > 0) {
                adWrapView = v.findViewById(adWrapViewId);
                if (adWrapView != null) {
                    adView = (AdView) adWrapView.findViewById(R.id.banner);
                    if (adView != null) setupBanner(context, adView, adWrapView, adUrl);
                }
            } else {
                adView = (AdView) v.findViewById(R.id.banner);
                if (adView != null) setupBanner(context, adView, null, adUrl);
            }

        }
    }

    public static void setupBanner(final Context context, final AdView adView, final View adWrapView, String url) {
        // The bucket width is appended to the URL as digits with no separator.
        url += getBannerWidth(context);

        // Inline banners are not limited to Wi-Fi and allow the memory cache.
        AdHandler handler = new BannerAdHandler(context, adWrapView, url, false, true);
        adView.setAdHandler(handler);
        adView.setContentScale(AdView.ContentScale.Fit);
        adView.setFullscreen(false);
        adView.startLoad();
    }

    public static void setupFullscreenBanner(Activity activity, int splashRes, AdView adView, String url, AdListener adListener) {
        url += getBannerWidth(activity);

        AdHandler handler = new FullscreenAdHandler(activity, url, adListener);
        adView.setAdHandler(handler);
        adView.setContentScale(AdView.ContentScale.Fit);
        adView.setFullscreen(true);
        // A default image is set only for a positive resource id.
        if (splashRes > 0) adView.setDefaultImage(splashRes);

        adView.startLoad();
    }

    /**
     * onStart is called when a fullscreen banner is shown; onFinish receives the handler's state
     * when the fullscreen flow ends.
     */
    public static interface AdListener {

        void onStart(AdView adsView, AdData data);

        void onFinish(AdHandler.State s);
    }

    /**
     * Ends the fullscreen flow from three callbacks: banner hidden, no data, and application data
     * loaded. Each of them goes through onFinish.
     */
    static private class FullscreenAdHandler extends BannerAdHandler {

        private final Activity activity;
        private final AdListener adListener;

        public FullscreenAdHandler(Activity activity, String url, AdListener adListener) {
            // No wrapper view, not limited to Wi-Fi, and no memory cache.
            super(activity, null, url, false, false);
            this.activity = activity;
            this.adListener = adListener;
        }

        @Override
        public synchronized void onBannerShow(AdView adView, AdData data) {
            super.onBannerShow(adView, data);

            if (adListener != null)
                adListener.onStart(adView, data);
        }

        @Override
        public synchronized void onBannerHide(AdView adView, AdData data) {
            super.onBannerHide(adView, data);
            onFinish();
        }

        @Override
        public synchronized void onNoData(AdView adView) {
            super.onNoData(adView);
            onFinish();
        }

        public synchronized void onApplicationDataLoaded() {
            onFinish();
        }

        /**
         * The state is read when the flow finishes. Without a listener, the main activity class
         * supplied by the main factory is started instead.
         */
        private void onFinish() {
            AdHandler.State state = getState();
            if (adListener != null)
                adListener.onFinish(state);
            else
                runMainActivity(activity, NFCommonData.mainFactory.getMainActivityClass());
        }

    }

    /**
     * Changes visibility before passing the event on: the ad view and wrapper become visible on
     * show and GONE on hide, so they take no layout space while hidden.
     */
    static private class BannerAdHandler extends AdHandler {

        private View adWrapView;

        public BannerAdHandler(Context context, View adWrapView, String url, boolean wifiOnly, boolean allowMemoryCache) {
            super(context, url, wifiOnly, allowMemoryCache);
            this.adWrapView = adWrapView;
        }

        @Override
        public void onBannerShow(AdView adView, AdData data) {
            if (adView != null) adView.setVisibility(View.VISIBLE);
            if (adWrapView != null) adWrapView.setVisibility(View.VISIBLE);

            super.onBannerShow(adView, data);
        }

        @Override
        public void onBannerHide(AdView adView, AdData data) {
            if (adView != null) adView.setVisibility(View.GONE);
            if (adWrapView != null) adWrapView.setVisibility(View.GONE);

            super.onBannerHide(adView, data);
        }
    }
}
