/*
 * Decodes bitmaps from URLs or streams and fits them to optional target bounds. Every path uses
 * one sizing rule. With both w and h positive, each side is capped on its own. With one positive,
 * that side is capped and the other follows the aspect ratio. With neither, the original size is
 * kept. The managed path reads only the bounds, picks a power-of-two sample size, then opens a
 * second connection to decode; the plain path decodes at full size and scales afterwards if asked.
 * getBitmapWithOMMHandling wraps both paths and retries at half size after an out-of-memory error.
 */
package ru.rambler.news_framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getName();

    /**
     * For a 4000x3000 image and a 1000x750 request, the halves are 2000x1500. Those exceed the
     * request at sample size 1, so it doubles to 2; at 2 they are 1000x750, which no longer exceed
     * it, so 2 is returned and the image decodes at 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap getLocalBitmap(InputStream is, int w, int h) throws IOException {
        // The bounds pass reads the stream, so it is buffered and read again from its start.
        is = new BufferedInputStream(is);
        is.mark(Integer.MAX_VALUE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, new Rect(), options);
        is.reset();

        int width = options.outWidth;
        int height = options.outHeight;

        // For 1600x1200 the ratio is 1.333; with only w=400 the target becomes 400x300, and with
        // only h=300 it becomes 400x300 as well.
        double ratio = (width * 1f) / height;

        // With both bounds given, the aspect is not kept: 1600x1200 with 400x400 becomes 400x400.
        if (w > 0 && h > 0) {
            width = Math.min(w, width);
            height = Math.min(h, height);
        } else if (w > 0) {
            width = Math.min(w, width);
            height = (int) (width / ratio);
        } else if (h > 0) {
            height = Math.min(h, height);
            width = (int) (height * ratio);
        }

        // options still holds the out sizes from the bounds pass, which the sample-size
        // calculation reads.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);

        // Scaling is unfiltered. The decoded bitmap is recycled only when createScaledBitmap
        // returned a different object, since the same object may come back when the sizes already
        // match.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);

        is.close();

        if (scaled != bitmap)
            bitmap.recycle();

        return scaled;
    }

    public static Bitmap getBitmap(String url) throws IOException {
        // Bounds of -1 keep the original size; the sized overload caps both sides at size. Neither
        // resizes after decoding.
        return getBitmapManaged(new URL(url), -1, -1, false);
    }

    public static Bitmap getBitmap(String url, int size) throws IOException {
        return getBitmapManaged(new URL(url), size, size, false);
    }

    /**
     * Opens two connections, one to read the bounds and one to decode. Both allow caching, so once
     * CacheManager has installed the HTTP response cache, the second request can be answered from
     * it.
     */
    public static Bitmap getBitmapManaged(URL url, int w, int h, boolean resize) throws IOException {
        URLConnection con = url.openConnection();
        con.setUseCaches(true);
        InputStream is = con.getInputStream();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The raw network stream cannot be rewound, so it is closed after the bounds pass and a
        // new connection is opened.
        BitmapFactory.decodeStream(is, new Rect(), options);
        is.close();

        int width = options.outWidth;
        int height = options.outHeight;

        double ratio = (width * 1f) / height;

        if (w > 0 && h > 0) {
            width = Math.min(w, width);
            height = Math.min(h, height);
        } else if (w > 0) {
            width = Math.min(w, width);
            height = (int) (width / ratio);
        } else if (h > 0) {
            height = Math.min(h, height);
            width = (int) (height * ratio);
        }

        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        con = url.openConnection();
        con.setUseCaches(true);

        // Without resize the result is only sampled by a power of two, not scaled to exactly width
        // by height.
        return getBitmap(con.getInputStream(), options, width, height, resize);
    }

    /**
     * Decodes at full size with default options; the stream is closed even if decoding throws.
     */
    public static Bitmap getBitmap(URL url, int w, int h, boolean resize) throws IOException {
        URLConnection con = url.openConnection();
        con.setUseCaches(true);
        InputStream is = con.getInputStream();

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, null);
        } finally {
            is.close();
        }

        if (resize) bitmap = getScaledBitmap(bitmap, w, h);

        return bitmap;
    }

    public static Bitmap getScaledBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double ratio = (width * 1f) / height;

        if (w > 0 && h > 0) {
            width = Math.min(w, width);
            height = Math.min(h, height);
        } else if (w > 0) {
            width = Math.min(w, width);
            height = (int) (width / ratio);
        } else if (h > 0) {
            height = Math.min(h, height);
            width = (int) (height * ratio);
        }

        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        if (scaled != bitmap)
            bitmap.recycle();

        return scaled;
    }

    public static Bitmap getBitmap(InputStream is, int w, int h, boolean resize) throws IOException {
        return getBitmap(is, null, w, h, resize);
    }

    /**
     * The caller's stream is always closed here, also when decoding fails.
     */
    public static Bitmap getBitmap(InputStream is, BitmapFactory.Options options, int w, int h, boolean resize) throws IOException {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }

        if (resize) bitmap = getScaledBitmap(bitmap, w, h);

        return bitmap;
    }

    /**
     * Starting at 800 wide, the tries are 800, 400, 200, 100 and 50. After the fifth out-of-memory
     * error the loop stops and returns null. Negative bounds halve to 0, which still means
     * original size, so those retries repeat at the same size. IOException is not caught and
     * propagates.
     */
    public static Bitmap getBitmapWithOMMHandling(URL url, int w, int h, boolean managed, boolean resize) throws IOException {
        final int max_attemps = 5;
        int attemps = 0;

        int ww = w;
        int hh = h;

        Bitmap bitmap = null;
        do {

            try {
                if (managed)
                    bitmap = BitmapUtils.getBitmapManaged(url, ww, hh, resize);
                else
                    bitmap = BitmapUtils.getBitmap(url, ww, hh, resize);

            } catch (OutOfMemoryError ome) {
                Log.e(TAG, String.format("OOM Error [w=%s, h=%s][%s] [%s] : %s", ww, hh, attemps, url, ome.getMessage()));
                // The shared bitmap cache is emptied and a collection requested, so the retry has
                // memory to use.
                BitmapCache.getInstance().clear();
                System.gc();

                // retry at half the size
                if (++attemps < max_attemps) {
                    ww /= 2;
                    hh /= 2;
                    continue;
                } else {
                    break;
                }
            }

            break;

        } while (attemps < (max_attemps + 1));

        return bitmap;
    }
}
