/*
 * Holds JSON helpers shared by the article parsers: server error detection, topic lists and string
 * reading with "null" and HTML handling.
 */
package ru.rambler.news_framework.api.parser;

import android.text.Html;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rambler.news_framework.Const;
import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.Topic;

public class CommonParser {
	/**
	 * Appends to article.topics rather than replacing it, so parsing the same item twice
	 * duplicates topics. A topic that is not an object or lacks "id" or "title" throws and aborts
	 * the caller's parse.
	 */
	public static void parseTopics(JSONObject jItem, Article article) throws JSONException {
		JSONArray jTopics = jItem.optJSONArray("topics");
		if (jTopics != null)
			for (int j = 0; j < jTopics.length(); j++) {
				JSONObject jTopic = jTopics.getJSONObject(j);
				Topic topic = new Topic();
				topic.id = jTopic.getString("id");
				topic.title = jTopic.getString("title");
				article.topics.add(topic);
			}
	}

	/**
	 * A missing key and the literal "null" in any case both give "". With processHtml the value
	 * goes through Html.fromHtml, so "a &amp; b" becomes "a & b".
	 */
	public static String getString(final JSONObject jItem, final String key, final boolean processHtml)
			throws JSONException {
		String ret = jItem.optString(key);
		if (Const.NULL.equalsIgnoreCase(ret))
			ret = "";
		if (processHtml)
			ret = Html.fromHtml(ret).toString();
		return ret;
	}

	/**
	 * Reads the value without HTML decoding; the parsers use this form for URLs and image fields.
	 */
	public static String getString(final JSONObject jItem, final String key) throws JSONException {
		return getString(jItem, key, false);
	}

	/**
	 * Throws as soon as the root has an "error" object; a missing code gives 0 and a missing
	 * description gives "".
	 */
	public static void checkError(final JSONObject jRoot) throws APIError {
		JSONObject jError = jRoot.optJSONObject("error");
		if (jError != null) {
			int code = jError.optInt("code");
			String description = jError.optString("description");
			throw new APIError(code, description);
		}
	}
}
