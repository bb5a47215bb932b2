/*
 * Wraps an optional SwipeRefreshLayout looked up by id in the given view. When it is found, the
 * constructor makes it visible and gives it four scheme colors from NFCommonData.resources. When
 * it is absent, the listener and refreshing setters do nothing and getRootView returns null, so
 * the class works with layouts that lack the pull-to-refresh container.
 */
package ru.rambler.news_framework.structure.articles;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class NFRefresher
{
	private SwipeRefreshLayout swipeRefreshLayout;

	public NFRefresher(View view)
	{
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			final Resources res = NFCommonData.resources;
			swipeRefreshLayout.setColorSchemeColors(res.getColor(R.color.nf_refresh1), res.getColor(R.color.nf_refresh2),
					res.getColor(R.color.nf_refresh3), res.getColor(R.color.nf_refresh4));
		}
	}

	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener)
	{
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(listener);
		}
	}

	public void setRefreshing(boolean state)
	{
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(state);
		}
	}

	public View getRootView()
	{
		return swipeRefreshLayout;
	}

}
