/*
 * Common abstract base for the feed's RecyclerView holders; it adds nothing beyond the row view
 * passed to RecyclerView.ViewHolder.
 */
package ru.rambler.news_framework.structure.articles;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class NFViewHolder extends RecyclerView.ViewHolder
{
	public NFViewHolder(View itemView)
	{
        super(itemView);
	}
}
