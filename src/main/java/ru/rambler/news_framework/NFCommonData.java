/*
 * Holds process-wide static state that the screens share: app context and resources, the main
 * screen factory, helpers, preferences, and the shared article list with the listeners that are
 * told when it updates.
 */
package ru.rambler.news_framework;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.structure.articles.NFLastItemListener;
import ru.rambler.news_framework.structure.articles.NFUpdateListener;
import ru.rambler.news_framework.utils.vote.VoteTool;

public final class NFCommonData {

    public static volatile boolean mainLaunched = false;

    public static Context context;
    public static Resources resources;
    public static NFMainFactory mainFactory = new NFMainFactory();
    public static NFLastItemListener lastArticleListener;
    public static VoteTool voteTool;

    public static NFPrefsHelper prefs;

    /**
     * synchronizedList synchronizes each single call on the list; iterating it still requires
     * holding the list's lock.
     */
    public static final List<Article> articles = Collections.synchronizedList(new ArrayList<Article>());
    public static final List<NFUpdateListener<Article>> articlesUpdateListeners = new ArrayList<>();

}
