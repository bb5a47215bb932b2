package ru.rambler.news_framework.model;

/**
 * No defaults; the parser requires both fields in the JSON.
 */
public class Topic {
	public String id;
	public String title;
}
