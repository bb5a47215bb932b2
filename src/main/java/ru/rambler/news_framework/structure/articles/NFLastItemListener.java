/*
 * Single no-argument callback interface; the caller decides when onLastItem fires.
 */
package ru.rambler.news_framework.structure.articles;

public interface NFLastItemListener
{
	void onLastItem();
}
