/*
 * Formats feed dates by passing the article's timestamp to DateTimeUtils.formatDT with its flag
 * set to true, replacing NFStyler's date formatting.
 */
package ru.rambler.news_framework.structure.articles;

import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.structure.article.NFStyler;
import ru.rambler.news_framework.utils.DateTimeUtils;

public class NFFeedStyler extends NFStyler
{
	@Override
	public String getFormattedDate(Article item) {
		return DateTimeUtils.formatDT(item.timestamp, true);
	}
}
