/*
 * Holds an article's list-level data, extending ArticleInfo with title, timestamp, image,
 * subtitle, icon and topics.
 */
package ru.rambler.news_framework.model;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.news_framework.model.types.IconType;

public class Article extends ArticleInfo {
	public String title = "";
	public long timestamp = 0;
	/**
	 * Final so parsers fill it in place; it is never null.
	 */
	public final ImageData image = new ImageData();
	public String subtitle = "";
	public IconType iconType = IconType.NONE;
	public final List<Topic> topics = new ArrayList<Topic>();

	@Override
	public String toString() {
		return String.format("(%s, %s) %s", id, type, title);
	}
}
