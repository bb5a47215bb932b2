/*
 * RecyclerView adapter over the shared NFCommonData.articles list itself, with no copy, so callers
 * that change that list must notify this adapter. Row types, holder creation and binding go to the
 * feed manager from the main factory. Binding the last row fires the last-item listener and moves
 * the loading indicator onto that row's view.
 */
package ru.rambler.news_framework.structure.articles;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.utils.UIUtils;

public class NFFeedAdapter extends RecyclerView.Adapter<NFViewHolder> {
    private final List<Article> data;
    private final NFItemClickListener clickListener;
    private final NFFeedManager feedManager;
    /**
     * View of the row that currently carries the loading indicator; null until the last row is
     * first bound.
     */
    private View lastView;
    private final NFLastItemListener lastItemListener;

    public NFFeedAdapter(Activity activity, NFItemClickListener itemClickListener) {
        this.data = NFCommonData.articles;
        this.clickListener = itemClickListener;
        this.feedManager = NFCommonData.mainFactory.createFeedItemManager(activity);
        lastItemListener = createOnLastItemListener();
    }

    protected NFLastItemListener createOnLastItemListener() {
        return NFCommonData.lastArticleListener;
    }

    @Override
    public int getItemViewType(int position) {
        Article item = data.get(position);
        return feedManager.getItemViewType(item, position);
    }

    @Override
    public NFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return feedManager.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NFViewHolder holder, final int position) {
        View view = holder.itemView;
        Article item = data.get(position);

        // With 20 articles, binding position 19 fires the listener; it fires again each time that
        // row is rebound.
        if (lastItemListener != null && position == getItemCount() - 1) {
            lastItemListener.onLastItem();
        }

        // Set on every bind because recycled views keep the listener of the position they showed
        // before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position);
            }
        });

        feedManager.bindViewHolder(holder, position, item);
        setupLoadingIndicator(view, position);
    }

    /**
     * The indicator is cleared on the previously tracked view before the new last view takes its
     * place, so only one row shows it. Rows that are not last get it hidden, because a recycled
     * view may still have it on.
     */
    private void setupLoadingIndicator(View view, int position) {
        boolean isLast = position == getItemCount() - 1;
        if (isLast) {
            synchronized (this) {
                if (lastView != null) {
                    setLoadingIndicator(lastView, false);
                    lastView.invalidate();
                }
                lastView = view;
            }
        }
        setLoadingIndicator(view, isLast);
    }

    private void setLoadingIndicator(View view, boolean state) {
        UIUtils.setVisibility(view, R.id.list_loading, state);
    }

    public void setLastItemLoadingIndicator(boolean state) {
        setLoadingIndicator(lastView, state);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
