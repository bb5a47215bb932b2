/*
 * Fetches one resource's text through a content loader and turns it into model objects with the
 * matching JSON parser. The loader comes from the shared factory and is bound to the
 * RequestBuilder's URL, so the caller must pick the getter that fits what that URL returns. Each
 * getter performs a fresh load and parse.
 */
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

public class DataProvider {

    private NFContentLoader contentLoader;

    public DataProvider( RequestBuilder builder) {
        contentLoader = NFCommonData.mainFactory.createContentLoader( builder);
    }

    public List<MenuElem> getMenu() throws Exception {
        return new MenuParser().parseJson( contentLoader.get());
    }

    public List<Article> getArticles() throws Exception {
        return new ArticlesParser().parseJson( contentLoader.get());
    }

    public FullArticle getFullArticle() throws Exception {
        return new FullArticleParser().parseJson( contentLoader.get());
    }

}
