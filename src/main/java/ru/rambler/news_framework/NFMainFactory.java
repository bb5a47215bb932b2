/*
 * Supplies the framework's replaceable parts: the content loader, feed adapter, feed and article
 * managers, the two stylers, and the main and push activity classes. Each create method returns a
 * new default instance. A subclass can override any method except createFeedAdapter, which is
 * final. navigateUp goes through getMainActivityClass, so overriding that also changes where
 * up-navigation leads. NFSplashActivity gets the main class from NFCommonData.mainFactory.
 */
package ru.rambler.news_framework;

import android.app.Activity;

import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.api.content_loader.HttpCachedContentLoader;
import ru.rambler.news_framework.api.content_loader.NFContentLoader;
import ru.rambler.news_framework.structure.article.NFArticleManager;
import ru.rambler.news_framework.structure.article.NFArticleTranslucentManager;
import ru.rambler.news_framework.structure.article.NFStyler;
import ru.rambler.news_framework.structure.articles.NFAdsFeedManager;
import ru.rambler.news_framework.structure.articles.NFFeedAdapter;
import ru.rambler.news_framework.structure.articles.NFFeedManager;
import ru.rambler.news_framework.structure.articles.NFFeedStyler;
import ru.rambler.news_framework.structure.articles.NFItemClickListener;
import ru.rambler.news_framework.utils.Utils;

public class NFMainFactory {

    public NFContentLoader createContentLoader(RequestBuilder builder) {
        // Every call wraps the given builder in a new HttpCachedContentLoader.
        return new HttpCachedContentLoader(builder);
    }

    public final NFFeedAdapter createFeedAdapter(Activity activity, NFItemClickListener itemClickListener) {
        return new NFFeedAdapter(activity, itemClickListener);
    }

    public NFFeedManager createFeedItemManager(Activity context) {
        // The default feed manager is NFAdsFeedManager, and createArticleManager defaults to
        // NFArticleTranslucentManager.
        return new NFAdsFeedManager(context);
    }

    public NFArticleManager createArticleManager(Activity context) {
        return new NFArticleTranslucentManager(context);
    }

    public NFStyler createArticleStyler() {
        return new NFStyler();
    }

    public NFStyler createFeedItemStyler() {
        return new NFFeedStyler();
    }

    public Class<? extends Activity> getMainActivityClass() {
        return NFMainActivity.class;
    }

    public Class<? extends Activity> getPushReceiverClass() {
        return NFPushReceiverActivity.class;
    }

    public void navigateUp(Activity activity) {
        Class<? extends Activity> mainClass =  getMainActivityClass();
        Utils.navigateUp(activity, mainClass);
    }
}
