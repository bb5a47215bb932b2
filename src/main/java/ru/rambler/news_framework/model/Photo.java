/*
 * Holds a gallery photo copied from a photo body block by FullArticleParser.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;

import ru.rambler.news_framework.utils.Utils;

public class Photo implements Serializable {

	public String url = "";
	public String previewUrl = "";
	public String source = "";
	public String text = "";

	/**
	 * Copies url, previewUrl, source and text from the block when constructed; later changes to
	 * the block are not reflected.
	 */
	public Photo(Text text) {
		url = text.url;
		previewUrl = text.previewUrl;
		source = text.source;
		this.text = text.text;
	}

	@Override
	public String toString() {
		return "Text{" + "url='" + Utils.substring(url, 32) + '\'' + ", previewUrl='" + Utils.substring(previewUrl) + '\'' +
				", source='" + Utils.substring(source) + '\'' + '}';
	}
}
