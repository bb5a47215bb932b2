/*
 * Holds push-notification parameters: section, menu index, target article and a new-task flag.
 */
package ru.rambler.news_framework.model;

import java.io.Serializable;

/**
 *
 * Класс для хранения параметров пуш-уведомления.
 */

public class PushParams implements Serializable {
	public String section = "";
	/**
	 * -1 is the default; article has no initializer and stays null until set.
	 */
	public int menuIndex = -1;
	public ArticleInfo article;
	public boolean newTask = false;
}
