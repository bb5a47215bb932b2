/*
 * AQuery bitmap callback that shows a loaded image, hides the ImageView on failure, and drops
 * bitmaps that arrive for a view since tagged with another URL. callback sorts each result into
 * fail, cancel or success. The three protected hooks can be overridden to change what each outcome
 * does to the view.
 */
package ru.rambler.news_framework.utils.aquery;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

public class SimpleBitmapCallback extends BitmapAjaxCallback {
    private static final String TAG = SimpleBitmapCallback.class.getName();

    @Override
    protected void callback(String url, ImageView imageView, Bitmap returnedBitmap, AjaxStatus status) {
        // A negative status code, a null bitmap or an already recycled one all count as failure.
        if (status.getCode() < 0 || returnedBitmap == null || returnedBitmap.isRecycled()) {
            onFail(imageView);
        } else if (validate(imageView, url, returnedBitmap)) {
           onSuccess(imageView, returnedBitmap);
        }
    }

    /**
     * Views are matched by tag: a null tag accepts any URL, while a tag other than this URL means
     * the view now shows another image, so the result is cancelled.
     */
    private boolean validate(ImageView imageView, String url, Bitmap returnedBitmap) {
        boolean resu = true;
        Object tag = imageView.getTag();
        if (tag != null && !tag.equals(url)) {
            onCancel(imageView, url, returnedBitmap);
            resu = false;
        }
        return resu;
    }

    protected void onSuccess(ImageView imageView, Bitmap returnedBitmap) {
        try {
            imageView.setImageBitmap(returnedBitmap);
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(TAG, "Error: ", e);
        }
    }

    protected void onFail(ImageView imageView) {
        try {
            imageView.setVisibility(View.GONE);
            imageView.setImageBitmap(null);
        } catch (Exception e) {
            Log.e(TAG, "Error: ", e);
        }
    }

    protected void onCancel(ImageView imageView, String url, Bitmap returnedBitmap) {
        Log.v(TAG, String.format("bitmap for image skipped: %s", url));
        // The stale bitmap is recycled here, so anything still holding it can no longer draw it.
        returnedBitmap.recycle();
    }
}
