/*
 * Builds the menu from a JSON object's "menu" array, one MenuElem per entry, and starts each
 * element's image load through MenuElem.setImage.
 */
package ru.rambler.news_framework.api.parser;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rambler.news_framework.model.MenuElem;

public class MenuParser {

	private static final String TAG = MenuParser.class.getName();

	/**
	 * Empty input yields an immutable empty list; malformed JSON, a missing "menu" or a non-object
	 * entry throws JSONException straight to the caller.
	 */
	public List<MenuElem> parseJson(String json) throws JSONException {
		List<MenuElem> res;
		if (TextUtils.isEmpty(json)) {
			Log.e(TAG, "Menu json is null or empty");
			res = Collections.emptyList();
		} else {
			res = new ArrayList<MenuElem>();
			JSONArray jRootArray = new JSONObject(json).getJSONArray("menu");
			for (int i = 0; i < jRootArray.length(); i++) {
				JSONObject jItem = jRootArray.getJSONObject(i);
				MenuElem menu = new MenuElem();
				populate(menu, jItem);
				res.add(menu);
			}
		}

		return res;
	}

	private void populate(final MenuElem menu, final JSONObject jItem) {
		menu.id = jItem.optString("id");
		menu.title = jItem.optString("title");
		menu.type = jItem.optString("type");
		// setImage maps "null" to "" and, for any other non-empty value, starts a background
		// bitmap load.
		String image = jItem.optString("image");
		menu.setImage(image);
	}
}
