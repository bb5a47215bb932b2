/*
 * Holds a topic's id and title, both required by CommonParser.parseTopics and null until set.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;

public class Topic implements Serializable {
	public String id;
	public String title;
}
