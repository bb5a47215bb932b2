/*
 * Contract the feed adapter delegates to: choose a row type per article, build holders per type,
 * then bind them.
 */
package ru.rambler.news_framework.structure.articles;

import android.view.ViewGroup;

import ru.rambler.news_framework.model.Article;

public interface NFFeedManager {
    public int getItemViewType(Article item, int position);

    public NFViewHolder createViewHolder(ViewGroup parent, int viewType);

    public void bindViewHolder(NFViewHolder holder, int position, Article item);
}
