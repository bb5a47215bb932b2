/*
 * Turns a JSON article-list response into Article objects. parseJson rejects empty input,
 * parseJsonImpl first lets CommonParser.checkError turn a server "error" object into an APIError,
 * then builds one Article per "list" entry. Each entry's fields, image and topics are filled in
 * place on that Article. Any JSONException raised along the way reaches the caller as an APIError.
 */
package ru.rambler.news_framework.api.parser;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rambler.news_framework.api.APIError;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.ImageData;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.model.types.IconType;
import ru.rambler.news_framework.utils.DateTimeUtils;

public class ArticlesParser {

	private static final String TAG = ArticlesParser.class.getName();

	/**
	 * Returns the parsed list, which may be empty, or throws APIError for empty input, malformed
	 * JSON, a server error object or an entry lacking "id".
	 */
	public List<Article> parseJson(String json) throws APIError {
		if (TextUtils.isEmpty(json)) {
			Log.d(TAG, "json is null or empty");
			throw new APIError();
		}
		try {
			return parseJsonImpl(json);
		} catch (JSONException e) {
			throw new APIError();
		}
	}

	private List<Article> parseJsonImpl(String json) throws JSONException, APIError {
		List<Article> res = new ArrayList<Article>();
		JSONObject jRoot = new JSONObject(json);
		// Checked before the list is read, so a response that carries an "error" object fails even
		// if it also has a "list".
		CommonParser.checkError(jRoot);

		// A missing "list" is not an error: the caller gets an empty list and only a warning is
		// logged.
		JSONArray jArticles = jRoot.optJSONArray("list");
		if (jArticles != null) {
			for (int i = 0; i < jArticles.length(); i++) {
				JSONObject jItem = jArticles.optJSONObject(i);
				Article item = new Article();
				// getString throws when "id" is absent, which aborts the whole list, unlike the
				// other fields that fall back to defaults.
				item.id = jItem.getString("id");
				item.title = CommonParser.getString(jItem, "title", true);
				// optLong yields 0 when "timestamp" is missing, and that 0 still goes through
				// DateTimeUtils.
				item.timestamp = DateTimeUtils.getTimestamp(jItem.optLong("timestamp"));
				item.subtitle = CommonParser.getString(jItem, "subtitle", true);
				ContentType type = ContentType.lookup(jItem.optString("type"));
				IconType iconType = IconType.lookup(jItem.optString("icon"));
				item.type = type;
				item.iconType = iconType;

				// Article.image is final, so it is filled in place; without an "image" object its
				// fields keep their empty-string defaults.
				populateImage(item.image, jItem);
				CommonParser.parseTopics(jItem, item);
				res.add(item);
			}
		} else
			Log.w(TAG, String.format("No articles. JSON: %s", json));
		return res;
	}

	private void populateImage(final ImageData image, final JSONObject jItem) throws JSONException {
		JSONObject jImage = jItem.optJSONObject("image");
		if (jImage != null) {
			image.url = CommonParser.getString(jImage, "url");
			image.text = CommonParser.getString(jImage, "text");
			image.source = CommonParser.getString(jImage, "source");
		}
	}
}
