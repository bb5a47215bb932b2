/*
 * Single callback that reports a clicked item by its position in the list.
 */
package ru.rambler.news_framework.structure.articles;

public interface NFItemClickListener
{
	void onClick(int position);
}
