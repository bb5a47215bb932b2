/*
 * Rendering contract for NFArticleFragment: setupView takes the root view and returns the content
 * group, inflate renders a loaded article, and the rest mirror fragment callbacks.
 */
package ru.rambler.news_framework.structure.article;

import android.view.View;
import android.view.ViewGroup;

import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.structure.NFFragment;

public interface NFArticleManager {

    public ViewGroup setupView(View v, NFFragment fragment);
    public void inflate(FullArticle article);

    public void notifyUpdate(boolean clear);
    public void onResume();
    public void onPause();
    public void onDestroy();
}
