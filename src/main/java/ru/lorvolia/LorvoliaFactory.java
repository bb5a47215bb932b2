/*
 * Supplies the framework's pluggable parts: an HTTP-cached content loader wrapping the given
 * RequestBuilder, plus Lorvolia's feed manager, article manager and styler. Each create call
 * returns a fresh instance, so the feed and article managers are bound to the activity passed in
 * and are not shared between activities.
 */
package ru.lorvolia;

import android.app.Activity;

import ru.rambler.news_framework.NFMainFactory;
import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.api.content_loader.HttpCachedContentLoader;
import ru.rambler.news_framework.api.content_loader.NFContentLoader;
import ru.rambler.news_framework.structure.article.NFArticleManager;
import ru.rambler.news_framework.structure.article.NFStyler;
import ru.rambler.news_framework.structure.articles.NFFeedManager;

/**
 * Plugs the Lorvolia feed, article and styler classes into the framework.
 */
class LorvoliaFactory extends NFMainFactory {
    @Override
    public NFContentLoader createContentLoader(RequestBuilder builder) {
        return new HttpCachedContentLoader(builder);
    }

    @Override
    public NFFeedManager createFeedItemManager(Activity activity) {
        return new LorvoliaFeedManager(activity);
    }

    @Override
    public NFArticleManager createArticleManager(Activity activity) {
        return new LorvoliaArticleManager(activity);
    }

    @Override
    public NFStyler createArticleStyler() {
        return new LorvoliaStyler();
    }
}
