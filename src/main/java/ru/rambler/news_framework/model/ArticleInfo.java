package ru.rambler.news_framework.model;

import java.io.Serializable;

import ru.rambler.news_framework.model.types.ContentType;

/**
 * What is needed to open an article: its id (the article's web address) and its type.
 */
public class ArticleInfo implements Serializable {
	public String id = "";
	public ContentType type = ContentType.NO_IMAGE;

	public ArticleInfo() {
	}

	public ArticleInfo(String id) {
		this.id = id;
	}

	public ArticleInfo(String id, ContentType type) {
		this.id = id;
		this.type = type;
	}
}
