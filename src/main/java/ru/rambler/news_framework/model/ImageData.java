/*
 * Holds an image's URL, caption text and source, each "" by default.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;

import ru.rambler.news_framework.utils.Utils;

public class ImageData implements Serializable {

	public String url = "";
	public String text = "";
	public String source = "";

	public ImageData() {
	}

	/**
	 * Parameters come in the order url, text, source, though they are assigned in reverse.
	 */
	public ImageData(String url, String text, String source) {
		this.source = source;
		this.text = text;
		this.url = url;
	}

	@Override
	public String toString() {
		return "Image{" + "url='" + Utils.substring(url) + '\'' + ", text='" + Utils.substring(text) + '\'' +
				", source='" + Utils.substring(source) + '\'' + '}';
	}
}
