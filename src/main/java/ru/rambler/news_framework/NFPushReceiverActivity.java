/*
 * Handles a tap on a push. It starts an analytics session, logs the open, then opens the pushed
 * article or else launches the main screen, and it finishes itself in every case. The payload is a
 * JSON string in the "com.parse.Data" extra, where "content" is the article id and "section" the
 * section id. The section is matched against the loaded Navigation.menu, and newTask is set when
 * the main screen is not running.
 */
package ru.rambler.news_framework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.MenuElem;
import ru.rambler.news_framework.model.PushParams;
import ru.rambler.news_framework.structure.menu.Navigation;
import ru.rambler.news_framework.utils.ParsePushHelper;
import ru.rambler.news_framework.utils.Utils;
import ru.rambler.news_framework.utils.flurry.FlurryExtra;
import ru.rambler.news_framework.utils.flurry.FlurryHelper;

public class NFPushReceiverActivity extends Activity {

    private static final String KEY_PARSE_DATA = "com.parse.Data";
    private static final String KEY_SECTION = "section";
    private static final String KEY_CONTENT = "content";
    private static final String TAG = NFPushReceiverActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ParsePushHelper.get().onStartActivity(this);

        FlurryHelper.onStartSesion(this);
        FlurryExtra.logEvent(FlurryExtra.EventId.OPEN_APP_FROM_PUSH);
        try {
            if (handleArticle()) {
                // Returning inside try still reaches finally, so the activity finishes either way.
                return;
            }
            Utils.launchMain(this, null, null);
        } finally {
            // finish runs after a successful open, after a launch, or after either one throws.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session opened in onCreate. The activity finishes at once, so this
        // comes soon after.
        FlurryHelper.onStopSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean handleArticle() {
        boolean res = false;
        PushParams params = getPushParams();
        if (params != null) {
            String upTitle = getString(R.string.nf_up_title);
            NFArticleActivity.open(this, params, upTitle);
            res = true;
        }
        return res;
    }

    /**
     * Returns null when the extra is missing or empty, when the JSON fails to parse, or when
     * content is absent. optString gives "" for missing keys.
     */
    protected PushParams getPushParams() {
        String pushData = getIntent().getStringExtra(KEY_PARSE_DATA);
        if (!TextUtils.isEmpty(pushData)) {
            try {
                JSONObject json = new JSONObject(pushData);
                String articleId = json.optString(KEY_CONTENT);
                String section = json.optString(KEY_SECTION);
                if (!articleId.isEmpty()) {
                    return getPushParams(articleId, section);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Error: ", e);
            }
        }
        return null;
    }

    /**
     * The section match ignores case, so "Sport" matches id "sport". With an empty or unmatched
     * section, menuIndex keeps its PushParams default.
     */
    private PushParams getPushParams(String article, String section) {
        PushParams ret = new PushParams();
        ret.article = new ArticleInfo(String.valueOf(article));
        ret.section = section;
        if (!section.isEmpty()) {
            List<MenuElem> menu = Navigation.menu;
            for (int i = 0; i < menu.size(); ++i) {
                MenuElem elem = menu.get(i);
                if (elem.id.equalsIgnoreCase(section)) {
                    ret.menuIndex = i;
                    break;
                }
            }
        }
        // mainLaunched is cleared in NFMainActivity.onDestroy and set in its onStart.
        ret.newTask = !NFCommonData.mainLaunched;

        return ret;
    }
}
