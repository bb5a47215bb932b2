package ru.rambler.news_framework.structure.articles;

import java.util.List;

import ru.rambler.news_framework.api.APIError;

public interface NFUpdateListener<T>
{
	void onStart(boolean showLoading);
	
	/**
	 * Receives the items this update added and the whole list with them.
	 */
	void onFinished(List<T> newItems, List<T> allItems);
	
    void onError(APIError error);
}
