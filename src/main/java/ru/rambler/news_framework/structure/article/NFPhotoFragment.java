/*
 * Shows one photo of a gallery hosted by NFGalleryActivity, at the index stored in its arguments,
 * together with a counter, caption and source. The image is loaded at screen width, and a loading
 * view covers the content until the load succeeds or fails. A tap on the photo flips a show-info
 * flag that the activity holds and that all pages share. The new state then shows or hides the
 * action bar and fades the info panel. onAttach must run before onCreateView, because the view
 * setup reads the item and the count from the activity.
 */
package ru.rambler.news_framework.structure.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;

import ru.rambler.news_framework.Const;
import ru.rambler.news_framework.NFGalleryActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.Photo;
import ru.rambler.news_framework.structure.NFFragment;
import ru.rambler.news_framework.ui.ImageVH;
import ru.rambler.news_framework.utils.ImageUtils;
import ru.rambler.news_framework.utils.LoadingSimplestHelper;
import ru.rambler.news_framework.utils.Utils;
import ru.rambler.news_framework.utils.aquery.SimpleBitmapCallback;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity and action bar references exist only between onAttach and onDetach;
 * updateInfoVisibility checks for null to skip work outside that window.
 */
public class NFPhotoFragment extends NFFragment {
    private final static String TAG = "PhotoLog";
    private static final int ALPHA_ANIM_DURATION = 50;
    private NFGalleryActivity activity;
    private ActionBar actionBar;
    private View infoWrapView;
    private AQuery aq;
    private LoadingSimplestHelper loadingHelper;

    /**
     * Keeps the position in the arguments Bundle, which the framework restores when it re-creates
     * the fragment, rather than in a field.
     */
    public static NFPhotoFragment create(int position) {
        Bundle args = new Bundle();
        args.putInt(Const.ARG_POSITION, position);
        NFPhotoFragment ret = new NFPhotoFragment();
        ret.setArguments(args);
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.nf_fragment_photo, null);
        View contentRoot = view.findViewById(R.id.nf_content_root);
        infoWrapView = view.findViewById(R.id.nf_image_info_wrap);
        ImageVH image = new ImageVH(view);
        PhotoView photoView = (PhotoView)image.view;

        loadingHelper = new LoadingSimplestHelper(view, contentRoot);
        loadingHelper.setLoading();

        int position = getPosition();
        Photo item = activity.getItem(position);
        int size = activity.getCount();

        // The resource format gets the 1-based index and the total: position 2 in a gallery of 5
        // passes 3 and 5, and the caption text follows after ". ".
        String numberFormat = activity.getString(R.string.nf_photo_number);
        String numberValue = String.format(numberFormat, position + 1, size);
        String description = String.format("%s. %s", numberValue, item.text);
        String source = item.source;
        image.setDescription(description);
        image.setSource(source);
        // The panel is hidden only for a lone photo that has neither text nor source, where the
        // counter would be the only thing in it.
        if (size == 1 && item.text.isEmpty() && source.isEmpty()) {
            infoWrapView.setVisibility(View.GONE);
        }

        int screenWidth = Utils.getScreenWidth();
        aq = new AQuery(getActivity());
        ImageUtils.load(aq, image.view, item.url, screenWidth, new SimpleBitmapCallback() {
            @Override
            protected void onSuccess(ImageView iv, Bitmap bm) {
                super.onSuccess(iv, bm);
                loadingHelper.hide();
            }

            @Override
            protected void onFail(ImageView iv) {
                super.onFail(iv);
                loadingHelper.hide();
            }
        });

        // Both tap callbacks go to the same toggle, so a tap on the picture and a tap beside it
        // behave alike.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                Log.d(TAG, String.format("onPhotoTap(%s, %s, %s)", view, x, y));
                onScreenTap();
            }
        });

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Log.d(TAG, String.format("onViewTap(%s, %s, %s)", view, x, y));
                onScreenTap();
            }
        });

        // Applies the current shared state without flipping it, so a newly created page matches
        // the others.
        notifyUpdate(false);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not an NFGalleryActivity.
        this.activity = (NFGalleryActivity) activity;
        this.actionBar = this.activity.getSupportActionBar();
        this.actionBar.setShowHideAnimationEnabled(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        actionBar = null;
    }

    /**
     * Re-applies the shared flag without animation whenever the host reports a page change, which
     * keeps every page consistent.
     */
    @Override
    public void notifyUpdate(boolean selected) {
        updateInfoVisibility(false);
    }

    private int getPosition() {
        return getArguments().getInt(Const.ARG_POSITION);
    }

    private void onScreenTap() {
        updateInfoVisibility(true);
    }

    /**
     * With invert true (a tap), it flips and stores the shared flag and fades over 50 ms. With
     * false, it only applies the stored value with duration 0, so the change is instant. Alpha is
     * 1 when the flag is set and 0 otherwise.
     */
    private void updateInfoVisibility(boolean invert) {
        if (actionBar != null && infoWrapView != null) {
            boolean state = activity.getShowInfo().get();
            if (invert) {
                state = !state;
                activity.getShowInfo().set(state);
            }

            if (state) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            int duration = invert ? ALPHA_ANIM_DURATION : 0;
            int alpha = state ? 1 : 0;
            infoWrapView.animate()
                    .alpha(alpha)
                    .setDuration(duration)
                    .start();
        }
    }
}
