/*
 * Holds the views of an image item in a RecyclerView: the image, a shadow, a description, a source
 * line and a separator, all looked up by id in the item view. The description and source are
 * filled only when the layout contains them and the value is non-empty. loadImage starts an image
 * load and fills the caption only after the bitmap has arrived, so text never shows under a
 * missing picture.
 */
package ru.rambler.news_framework.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.utils.ImageUtils;
import ru.rambler.news_framework.utils.aquery.SimpleBitmapCallback;

public class ImageVH extends RecyclerView.ViewHolder {

    public final ImageView view;
    public final ImageView shadow;
    public final TextView description;
    public final TextView source;
    public final View separator;

    public ImageVH(View v) {
        super(v);

        // Any of these can be null if the item layout lacks the id; the description and source
        // setters check for that.
        view = (ImageView) v.findViewById(R.id.nf_image);
        shadow = (ImageView) v.findViewById(R.id.nf_image_shadow);
        description = (TextView) v.findViewById(R.id.nf_image_desc);
        source = (TextView) v.findViewById(R.id.nf_image_source);
        separator = v.findViewById(R.id.nf_separator);
    }

    public void setDescription(String desc) {
        // An empty or null value leaves this view's text and visibility unchanged.
        if (description != null && !TextUtils.isEmpty(desc)) {
            description.setText(desc);
            description.setVisibility(View.VISIBLE);
        }
    }

    public void setSource(String src) {
        if (source != null && !TextUtils.isEmpty(src)) {
            // The prefix comes from application resources and is joined directly to the value,
            // e.g. the prefix followed by "src".
            String prefix = NFCommonData.resources.getString(R.string.nf_image_source_prefix);
            source.setText(prefix + src);
            source.setVisibility(View.VISIBLE);
        }
    }

    public void loadImage(String url, int dimens, final String desc, final String source) {
        // The caption is set only in onSuccess, so if loading fails the description and source are
        // left as they were. The parameter source hides the field of the same name, hence the
        // explicit ImageVH.this calls.
        ImageUtils.load(new AQuery(view.getContext()) , view, url, dimens, new SimpleBitmapCallback() {
            @Override
            protected void onSuccess(ImageView imageView, Bitmap bitmap) {
                super.onSuccess(imageView, bitmap);

                ImageVH.this.setDescription(desc);
                ImageVH.this.setSource(source);
            }
        });
    }
}
