/*
 * Holds the full article: source, comment data, body blocks, related articles and the photos taken
 * from photo blocks.
 */
package ru.rambler.news_framework.model;

import java.util.ArrayList;
import java.util.List;

public class FullArticle extends Article {
	public String source = "";
	public int commentsCount = 0;
	public String commentsUrl = "";
	public final List<Text> body = new ArrayList<Text>();
	/**
	 * Related articles carry only header fields and comment data.
	 */
	public final List<FullArticle> more = new ArrayList<FullArticle>();
	public final List<Photo> photos = new ArrayList<Photo>();
}
