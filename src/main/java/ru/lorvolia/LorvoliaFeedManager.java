/*
 * Adapts the ad-capable feed so that a big-image article in the first position gets its own view
 * type, SPECIAL_1, which is inflated from nf_feed_item_big_2. Every other item keeps the parent's
 * view type and layout. Items are bound by a private binder whose font binding defers to the
 * parent.
 */
package ru.lorvolia;

import android.app.Activity;
import android.content.Context;

import ru.rambler.lorvolia.R;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.structure.articles.NFAdsFeedManager;
import ru.rambler.news_framework.structure.articles.NFFeedManagerImpl;

class LorvoliaFeedManager extends NFAdsFeedManager {
    public LorvoliaFeedManager(Activity context) {
        super(context);
    }

    @Override
    public int getItemViewType(Article selectedArticle, int position) {
        // Only position 0 is promoted; for example, a BIG_IMAGE article at position 3 keeps the
        // parent's view type.
        if (position == 0 && selectedArticle.type == ContentType.BIG_IMAGE) {
            return ContentType.SPECIAL_1.ordinal();
        } else {
            return super.getItemViewType(selectedArticle, position);
        }
    }

    @Override
    protected int getLayoutResId(ContentType type) {
        // The layout mapping must match the view type chosen above, or SPECIAL_1 items would fall
        // back to the parent's layout lookup.
        return type == ContentType.SPECIAL_1 ? R.layout.nf_feed_item_big_2 : super.getLayoutResId(type);
    }

    @Override
    protected NFFeedManagerImpl.NFFeedItemBinder createBinder(Activity context) {
        return new FeedItemBinder(context);
    }

    private static class FeedItemBinder extends NFFeedManagerImpl.NFFeedItemBinderImpl {

        private FeedItemBinder(Context context) {
            super(context);
        }

        @Override
        public void bindFonts(NFFeedManagerImpl.NFFeedItemViewHolder holder, Article article, int pos) {
            super.bindFonts(holder, article, pos);
        }
    }
}
