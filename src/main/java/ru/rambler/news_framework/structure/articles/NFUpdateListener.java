package ru.rambler.news_framework.structure.articles;

import java.util.List;

import ru.rambler.news_framework.api.APIError;

public interface NFUpdateListener<T>
{
	void onStart(boolean isRefreshing);
	
	/**
	 * Receives the list as it was before the update and the new one.
	 */
	void onFinished(List<T> oldList, List<T> newList);
	
    void onError(APIError error);
}
