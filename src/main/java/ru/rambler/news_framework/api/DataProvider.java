package ru.rambler.news_framework.api;

import java.util.List;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.api.content_loader.NFContentLoader;
import ru.rambler.news_framework.api.parser.ArticlesParser;
import ru.rambler.news_framework.api.parser.FullArticleParser;
import ru.rambler.news_framework.api.parser.MenuParser;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.MenuElem;

/**
 * The three getters differ only in the parser they use. Each call loads again, so the builder's
 * URL must point at the matching kind of content.
 */
public class DataProvider {

    private NFContentLoader contentLoader;

    public DataProvider( RequestBuilder builder) {
        contentLoader = NFCommonData.mainFactory.createContentLoader( builder);
    }

    public List<MenuElem> getMenu() throws Exception {
        List<MenuElem> ret;

        // A null from the loader, which HttpCachedContentLoader returns on failure, is passed
        // straight to the parser.
        ret = new MenuParser().parseJson( contentLoader.get());
        return ret;
    }

    public List<Article> getArticles() throws Exception {
        List<Article> ret;

        ret = new ArticlesParser().parseJson( contentLoader.get());
        return ret;
    }

    public FullArticle getFullArticle() throws Exception {
        FullArticle ret;

        ret = new FullArticleParser().parseJson( contentLoader.get());
        return ret;
    }

}
