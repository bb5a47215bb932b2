/*
 * Describes one styled span of a text block, read by FullArticleParser from a block's "attributes"
 * array.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;

/**
 *
 * Класс для описания элемента массива атрибутов.
 */

public class Attribute implements Serializable {

	public static final String STYLE_LINK = "link";
	public static final String STYLE_BOLD = "bold";
	public static final String STYLE_ITALIC = "italic";
	/**
	 * Taken from the "position" key; 0 when absent.
	 */
	public int position;
	public int length;
	public String style = "";
	/**
	 * Filled by the parser only when style equals STYLE_LINK; otherwise stays "".
	 */
	public String url = "";

	public Attribute() {

	}

	public Attribute(int position, int length, String style) {
		this.position = position;
		this.length = length;
		this.style = style;
	}

	@Override
	public String toString() {
		return "Attribute{" + "position=" + position + ", length=" + length + ", style='" + style + '\'' + ", url='"
				+ url + '\'' + '}';
	}
}
