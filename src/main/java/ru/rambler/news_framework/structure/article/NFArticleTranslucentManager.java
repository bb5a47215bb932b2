/*
 * Extends the article manager with a cover image above the body and an action bar that
 * ActionBarAutoTranslucentManager drives from the header and scroll view. setupView builds that
 * action bar manager before delegating to the base setup. bindCover, which the base inflate calls
 * before the body is bound, moves a leading photo out of the body into the cover container. The
 * activity must be an NFArticleActivity and the fragment an NFArticleFragment, or the casts fail.
 */
package ru.rambler.news_framework.structure.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.rambler.material.helpers.ActionBarAutoTranslucentManager;
import ru.rambler.material.ui.NotifyingScrollView;
import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFGalleryActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.Text;
import ru.rambler.news_framework.structure.NFFragment;
import ru.rambler.news_framework.ui.ImageVH;
import ru.rambler.news_framework.utils.ImageUtils;
import ru.rambler.news_framework.utils.UIUtils;
import ru.rambler.news_framework.utils.aquery.SimpleBitmapCallback;

public class NFArticleTranslucentManager extends NFArticleManagerImpl {
    protected ActionBarAutoTranslucentManager actionBarManager;
    protected ViewGroup coverRoot;

    public NFArticleTranslucentManager(Activity context) {
        super(context);
    }

    @Override
    public ViewGroup setupView(View root, NFFragment fragment) {
        View header = root.findViewById(R.id.nf_article_header_root);
        coverRoot = (ViewGroup) root.findViewById(R.id.nf_article_cover_root);
        NotifyingScrollView scrollView = (NotifyingScrollView) root.findViewById(R.id.nf_scroll_view);

        final NFArticleActivity act = (NFArticleActivity) activity;
        final NFArticleFragment frm = (NFArticleFragment) fragment;
        actionBarManager = new ActionBarAutoTranslucentManager(act, header, scrollView) {
            @Override
            public void update() {
                // Only the page the activity reports as current updates the shared action bar, so
                // pages kept alive off screen do not overwrite it.
                if (act.getCurrentPosition() == frm.getPosition()) {
                    super.update();
                }
            }

            @Override
            protected void restoreActionBar(ActionBar actionBar) {
                super.restoreActionBar(actionBar);
                // After the default restore, the bar shows the current article's title when one is
                // bound and non-empty.
                setupTitle(actionBar, NFArticleTranslucentManager.this.item);
            }

            private void setupTitle(ActionBar actionBar, FullArticle item) {
                if (item != null && !TextUtils.isEmpty(item.title)) {
                    if (actionBar != null) {
                        actionBar.setTitle(item.title);
                    }
                }
            }
        };

        return super.setupView(root, fragment);
    }

    @Override
    public void notifyUpdate(boolean isCurrent) {
        super.notifyUpdate(isCurrent);
        // Runs after the base update, so the action bar is refreshed on every pager notification.
        actionBarManager.update();
    }

    @Override
    protected void bindCover() {
        coverRoot.removeAllViews();
        // Cover mode is off when the body is empty or does not start with a photo. Otherwise the
        // photo is removed from item.body so bindBody does not show it a second time.
        if (item.body.isEmpty()) {
            actionBarManager.updateWithCover(false);
        } else {
            Text cover = item.body.get(0);
            if (!Text.PHOTO.equals(cover.type)) {
                actionBarManager.updateWithCover(false);
            } else {
                actionBarManager.updateWithCover(true);
                item.body.remove(cover);
                bindCover(cover);
            }
        }
    }

    protected void bindCover(final Text item) {
        View v = inflater.inflate(R.layout.nf_item_image, null);

        final ImageVH image = new ImageVH(v);
        // inflate reset photoIndex just before this, so the cover photo takes gallery position 0.
        final int position = photoIndex++;
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NFGalleryActivity.open(activity, NFArticleTranslucentManager.this.item, position);
            }
        });

        // Cover mode is confirmed and the shadow shown only once the bitmap loads; on failure both
        // are turned off, so the action bar does not stay in cover mode without an image.
        ImageUtils.load(aq, image.view, item.url, screenWidth, new SimpleBitmapCallback() {
            @Override
            protected void onSuccess(ImageView iv, Bitmap bm) {
                super.onSuccess(iv, bm);
                UIUtils.setVisibility(image.shadow, true);
                NFArticleTranslucentManager.this.actionBarManager.updateWithCover(true);
            }

            @Override
            protected void onFail(ImageView iv) {
                super.onFail(iv);
                UIUtils.setVisibility(image.shadow, false);
                NFArticleTranslucentManager.this.actionBarManager.updateWithCover(false);
            }
        });
        coverRoot.addView(v);
    }
}
