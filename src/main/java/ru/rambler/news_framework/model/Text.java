/*
 * Holds one block of an article body: its type, text, URL, preview, source and styled spans.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.news_framework.utils.Utils;

public class Text implements Serializable {
	/**
	 * Compared against the block's "type" value; FullArticleParser gives only TEXT, PHOTO and
	 * VIDEO extra handling.
	 */
	public static final String TEXT = "text";
	public static final String HEADER = "header";
	public static final String PHOTO = "photo";
	public static final String VIDEO = "video";
	public static final String YOUTUBE = "youtube";
	public String type = "";
	public String text = "";
	public String url = "";
	public String previewUrl = "";
	public String source = "";
	/**
	 * FullArticleParser never sets this field, so parsed blocks keep "".
	 */
	public String alt = "";
	/**
	 * Filled by the parser only for TEXT blocks.
	 */
	public final List<Attribute> attrs = new ArrayList<Attribute>();

	public Text() {
	}

	public Text(String type, String text) {
		this.type = type;
		this.text = text;
	}

	public Text(String type, String text, String url) {
		this(type, text);
		this.url = url;
	}

	@Override
	public String toString() {
		return "Text{" + "type='" + type + '\'' + ", text='" + Utils.substring(text) + '\'' + ", url='" + Utils.substring(url) +
				'\'' + '}';
	}
}
