/*
 * Wraps one SharedPreferences that holds a visited flag per article and a font size scale that
 * defaults to 1.0. Writes use apply, so they are seen at once in memory and written to disk
 * asynchronously.
 */
package ru.rambler.news_framework;

import android.content.SharedPreferences;

public class NFPrefsHelper {

    private SharedPreferences preferences;
    private static final String FONT_SIZE = "font_size";
    private static final String VISITED = "visited_";

    public NFPrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences get() {
        return preferences;
    }

    /**
     * The key joins the prefix and the id, so id 42 is stored under "visited_42".
     */
    public void setVisited(long id) {
        preferences.edit().putBoolean(VISITED + id, true).apply();
    }

    public boolean getVisited(long id) {
        return preferences.getBoolean(VISITED + id, false);
    }

    public void setFontSizeScale(float scale) {
        preferences.edit().putFloat(FONT_SIZE, scale).apply();
    }

    public float getFontSizeScale() {
        return preferences.getFloat(FONT_SIZE, 1.f);
    }

}
