/*
 * Loads remote images into ImageViews by two routes. The AQuery overloads pass the URL, width and
 * callback straight to AQuery. The listener overloads start a background thread that decodes the
 * bitmap through BitmapUtils and posts the result to the view. At delivery, the view tag, set to
 * the URL when the request was made, filters out results meant for a URL the view no longer shows.
 * loadCached adds an in-memory layer in BitmapCache keyed by URL and width, and fills it from
 * successful downloads.
 */
package ru.rambler.news_framework.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;

import java.net.URL;

import ru.rambler.news_framework.model.ImageData;
import ru.rambler.news_framework.ui.ImageVH;
import ru.rambler.news_framework.utils.aquery.SimpleBitmapCallback;

public class ImageUtils {

    private static final String TAG = ImageUtils.class.getName();

    /**
     * Decode width, 1080, used by the listener overload that takes no width.
     */
    private static final int DEF_WIDTH = 1080;

    public static void load(AQuery aq, ImageView imageView, String imageUrl, int width, SimpleBitmapCallback callback) {
        // Any exception from tagging or from starting the AQuery request is logged and swallowed,
        // so the caller gets no failure signal.
        try {
            imageView.setTag(imageUrl);
            // By AQuery's image signature, the two true flags turn on its memory and file caches,
            // and 0 is the fallback resource id.
            aq.id(imageView).image(imageUrl, true, true, width, 0, callback);
        } catch (Exception e) {
            Log.e(TAG, "Error: ", e);
        }
    }

    public static void load(AQuery aq, ImageView imageView, String imageUrl, int width) {
        load(aq, imageView, imageUrl, width, new SimpleBitmapCallback());
    }

    public static interface OnImageLoadListener {

        void onSuccess(ImageView imageView, Bitmap bitmap);

        void onFail(ImageView imageView, Throwable e);

    }

    public static class SimpleImageLoadListener implements OnImageLoadListener {

        @Override
        public void onSuccess(ImageView imageView, Bitmap bitmap) {
        }

        @Override
        public void onFail(ImageView imageView, Throwable e) {
            Log.e(TAG, "Error: ", e);
        }

    }

    public static void load(final ImageView imageView, final String imageUrl, final OnImageLoadListener listener) {
        load(imageView, imageUrl, DEF_WIDTH, listener);
    }

    public static void load(final ImageView imageView, final String imageUrl, final int width, final OnImageLoadListener listener) {
        // A null or empty URL is ignored without calling the listener, and the view keeps its old
        // tag and image.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Set here, in call order: a later request on the same view overwrites this tag, so
            // the check on delivery drops stale results.
            imageView.setTag(imageUrl);
            // Each call starts its own thread, and nothing cancels it. Outdated results are
            // dropped only by the tag check on delivery.
            new Thread() {
                @Override
                public void run() {
                    ImageUtils.loadImplAsync(imageUrl, imageView, width, listener);
                }
            }.start();
        }
    }

    public static void loadCached(ImageVH imageVH, ImageData imageData, int width, OnImageLoadListener listener) {
        loadCached(imageVH.view, imageData.url, width, listener);
    }

    public static void loadCached(final ImageView imageView, final String imageUrl, final int width) {
        loadCached(imageView, imageUrl, width, null);
    }

    public static void loadCached(final ImageView imageView, final String imageUrl, final int width, final OnImageLoadListener listener) {
        // String.isEmpty is used here, so imageUrl must not be null. An empty URL does nothing and
        // never reaches the listener.
        if (!imageUrl.isEmpty()) {
            // Example: "<url>" with width 720 gives the key "<url>_w720". The same URL at another
            // width is cached and fetched separately.
            final String bitmapKey = String.format("%s_w%d", imageUrl, width);
            Bitmap cachedBitmap = BitmapCache.getInstance().get(bitmapKey);
            // A recycled cached bitmap counts as a miss and is downloaded again.
            if ((cachedBitmap != null) && !cachedBitmap.isRecycled()) {
                // Cache hit: the bitmap is set through post(), while visibility and the listener
                // run immediately on the caller's thread. The tag makes a running download for an
                // earlier URL stale.
                imageView.setTag(imageUrl);
                ImageUtils.setBitmapAsync(imageView, cachedBitmap);
                imageView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSuccess(imageView, cachedBitmap);
                }
            } else {
                // On a miss, the wrapper listener is non-null, so loadImplAsync hands it the
                // bitmap instead of setting the bitmap itself. That is why onSuccess below applies
                // the image and then caches it, all on the view's thread after the tag check.
                ImageUtils.load(imageView, imageUrl, width, new OnImageLoadListener() {
                    @Override
                    public void onSuccess(ImageView imageView, Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        BitmapCache.getInstance().put(bitmapKey, bitmap);
                        if (listener != null) {
                            listener.onSuccess(imageView, bitmap);
                        }
                    }

                    @Override
                    public void onFail(ImageView imageView, Throwable e) {
                        Log.e(TAG, "Error: ", e);
                        if (listener != null) {
                            listener.onFail(imageView, e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on the worker thread. Every view change is posted to the view, so only URL parsing and
     * decoding happen here. A null bitmap reports onFail with a null throwable. Any Throwable,
     * such as a malformed URL or an error during decoding, reports onFail with that throwable.
     * Without a listener, failures are silent and success sets the bitmap directly.
     */
    private static void loadImplAsync(final String imageUrl, final ImageView imageView, final int width, final OnImageLoadListener listener) {
        try {
            URL url = new URL(imageUrl);
            final int hashCode = imageUrl.hashCode();
            Log.v(TAG, String.format("loading image (%s) [w=%s]: %s", hashCode, width, imageUrl));
            long time = System.currentTimeMillis();
            // The blocking network read and decode happen here, which is why this method runs only
            // off the view's thread.
            final Bitmap bitmap = BitmapUtils.getBitmapWithOMMHandling(
                    url, width, -1, true, true);
            long elapsed = System.currentTimeMillis() - time;
            if (bitmap == null) {
                Log.d(TAG, String.format("Bitmap is null: %s", imageUrl));
                if (listener != null) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(imageView, null);
                        }
                    });
                }
            } else {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skip the result if the view was reused for another image meanwhile
                        Object tag = imageView.getTag();
                        if (!imageUrl.equals(tag)) {
                            Log.w(TAG, String.format("image bitmap skipped -> url: %s, tag: %s", imageUrl, tag));
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            if (listener != null) {
                                listener.onSuccess(imageView, bitmap);
                            } else {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        } catch (final Throwable e) {
            if (listener != null) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(imageView, e);
                    }
                });
            }
        }
    }

    /**
     * Posting queues setImageBitmap on the view's message queue, so the caller may be on any
     * thread. The image appears only after the caller returns.
     */
    public static void setBitmapAsync(final ImageView imageView, final Bitmap bitmap) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

}
