/*
 * Parses a single-article response into a FullArticle. After CommonParser.checkError, the
 * "content" object supplies the header fields, topics, the "body" blocks and the "more" list of
 * related articles. Photo blocks are copied into the photos list in body order, so photos and body
 * stay in the same sequence.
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
import ru.rambler.news_framework.model.Attribute;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.Photo;
import ru.rambler.news_framework.model.Text;
import ru.rambler.news_framework.utils.DateTimeUtils;

public class FullArticleParser {

	private static final String TAG = FullArticleParser.class.getName();

	public FullArticle parseJson(String json) throws APIError {
		if (TextUtils.isEmpty(json)) {
			Log.e(TAG, "Article json is null or empty");
			throw new APIError();
		}
		try {
			return parseJsonImpl(json);
		} catch (JSONException e) {
			throw new APIError();
		}
	}

	private FullArticle parseJsonImpl(final String json) throws JSONException, APIError {
		JSONObject jRoot = new JSONObject(json);
		CommonParser.checkError(jRoot);

		FullArticle ret = new FullArticle();
		// getJSONObject throws when "content" is absent, which parseJson turns into an APIError.
		JSONObject jItem = jRoot.getJSONObject("content");
		populate(jItem, ret);
		CommonParser.parseTopics(jItem, ret);

		List<Text> texts = new ArrayList<Text>();
		JSONArray jTextArray = jItem.optJSONArray("body");
		if (jTextArray != null)
			for (int i = 0; i < jTextArray.length(); i++) {
				Text text = new Text();
				// Body entries that are not JSON objects are skipped silently.
				JSONObject jText = jTextArray.optJSONObject(i);
				if (jText != null) {
					// "type" is required; a block without it aborts the whole article.
					text.type = jText.getString("type");
					text.text = CommonParser.getString(jText, "text");
					text.url = CommonParser.getString(jText, "url");
					// Attributes are read only for plain text blocks; header, photo and video
					// blocks keep an empty attrs list.
					if (Text.TEXT.equals(text.type)) {
						JSONArray jAttributes = jText.optJSONArray("attributes");
						if (jAttributes != null) {
							List<Attribute> attrs = new ArrayList<Attribute>();
							for (int j = 0; j < jAttributes.length(); j++) {
								Attribute attr = new Attribute();
								JSONObject jAttr = jAttributes.optJSONObject(j);
								// Missing "position" or "length" default to 0.
								attr.position = jAttr.optInt("position");
								attr.length = jAttr.optInt("length");
								attr.style = jAttr.optString("style");
								// Only link attributes carry a URL; bold and italic ones keep url
								// as "".
								if (Attribute.STYLE_LINK.equals(attr.style))
									attr.url = CommonParser.getString(jAttr, "url");
								attrs.add(attr);
							}
							text.attrs.addAll(attrs);
						}
					}
					// Photo and video blocks both get previewUrl and source, but only photos go
					// into ret.photos. For a body of text, photo, video, photo, ret.photos holds
					// two entries, in that order.
					boolean isPhoto = Text.PHOTO.equals(text.type);
					boolean isVideo = Text.VIDEO.equals(text.type);
					if (isPhoto || isVideo) {
						text.previewUrl = CommonParser.getString(jText, "preview_url");
						text.source = CommonParser.getString(jText, "source");
						if (isPhoto)
							ret.photos.add(new Photo(text));
					}
					texts.add(text);
				}
			}
		ret.body.addAll(texts);

		// Related articles get only the fields that populate sets; their topics, body and photos
		// stay empty.
		JSONArray jMoreArray = jItem.optJSONArray("more");
		if (jMoreArray != null)
			for (int i = 0; i < jMoreArray.length(); i++) {
				JSONObject jMore = jMoreArray.optJSONObject(i);
				if (jMore != null) {
					FullArticle item = new FullArticle();
					populate(jMore, item);
					ret.more.add(item);
				}
			}

		return ret;
	}

	/**
	 * Unlike ArticlesParser, title here is read with optString, so it is not HTML-decoded and a
	 * "null" value is kept as is.
	 */
	private static void populate(JSONObject jItem, FullArticle ret) throws JSONException {
		ret.id = jItem.optString("id");
		ret.title = jItem.optString("title");
		ret.timestamp = DateTimeUtils.getTimestamp(jItem.optLong("timestamp"));
		// Subtitle is always cleared, whatever the JSON holds.
		ret.subtitle = "";
		ret.source = jItem.optString("source");
		JSONObject jComments = jItem.optJSONObject("comments");
		if (jComments != null) {
			// Once a "comments" object is present, both "count" and "url" are required and a
			// missing one throws.
			ret.commentsCount = jComments.getInt("count");
			ret.commentsUrl = jComments.getString("url");
		}
	}
}
