/*
 * Preference screen, marked deprecated, for the API endpoint and the article display type. It
 * listens for preference changes only between onResume and onPause. When the stored endpoint
 * differs from ApiUrl's current base URL, that value becomes the new base URL and the endpoint
 * preference's summary and selection are refreshed.
 */
package ru.rambler.news_framework;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import ru.rambler.news_framework.api.ApiUrl;

@Deprecated
public class SettingsActivity extends PreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Preference keys used with findPreference and compared in onSharedPreferenceChanged.
     */
    public static final String API_ENDPOINT = "api_endpoint";
    public static final String SHOW_ARTICLES_TYPE = "show_articles";

    private ListPreference apiEndpoint;
    private ListPreference showArticles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences have to be loaded before the findPreference calls below can find them.
        addPreferencesFromResource(R.xml.settings);

        setTitle(getString(R.string.settings_title));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        apiEndpoint = (ListPreference)findPreference(API_ENDPOINT);
        updateAPIEndpoint();
        showArticles = (ListPreference)findPreference(SHOW_ARTICLES_TYPE);
        updateShowArticlesTypeSummary();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            // The home/up button closes the screen.
            case android.R.id.home:
                finish();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("settings_debug", String.format("2. %s -> %s", sharedPreferences, key));
        boolean changed = false;
        if (key.equals(API_ENDPOINT)) {
            // Defaults to "" when the key is absent. A value equal to the current base URL causes
            // no change.
            String curApiEndPoint = sharedPreferences.getString(key, "");
            String prevApiEndPoint = ApiUrl.get().getBaseUrl();
            if (curApiEndPoint != null && !curApiEndPoint.equals(prevApiEndPoint)) {
                ApiUrl.get().setBaseUrl(sharedPreferences.getString(key, ""));
                updateAPIEndpoint();
                changed = true;
            }
        } else if (key.equals(SHOW_ARTICLES_TYPE)) {
            updateShowArticlesTypeSummary();
        } else {
            changed = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * The summary shows the selected entry, or the base URL when none is selected. The preference
     * is then set to the index whose entry value equals that text. For example, a base URL equal
     * to the value at index 2 selects 2, and no match leaves the selection as it was.
     */
    private void updateAPIEndpoint() {
        CharSequence[] entries = apiEndpoint.getEntryValues();
        CharSequence curEntry = apiEndpoint.getEntry();
        if (curEntry == null) {
            curEntry = ApiUrl.get().getBaseUrl();
        }
        apiEndpoint.setSummary(curEntry);
        int curIndex = -1;
        for (int i = 0; i < entries.length; ++i) {
            CharSequence entry = entries[i];
            if (TextUtils.equals(entry, curEntry)) {
                curIndex = i;
                break;
            }
        }

        if (curIndex != -1) {
            apiEndpoint.setValueIndex(curIndex);
        }
    }

    /**
     * Empty, so the display type's summary is not changed.
     */
    private void updateShowArticlesTypeSummary() {
    }
}
