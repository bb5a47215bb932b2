/*
 * Application entry point that fills the NFCommonData globals (context, resources, main factory,
 * preferences helper and vote tool) and then starts the cache manager and push helper.
 */
package ru.rambler.news_framework;

import android.app.Application;
import android.preference.PreferenceManager;

import ru.rambler.news_framework.utils.CacheManager;
import ru.rambler.news_framework.utils.ParsePushHelper;
import ru.rambler.news_framework.utils.vote.VoteImpl;

public class NFApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        NFCommonData.context = this;
        NFCommonData.resources = getResources();
        NFCommonData.mainFactory = createMainFactory();
        NFCommonData.prefs = new NFPrefsHelper(PreferenceManager.getDefaultSharedPreferences(this));
        NFCommonData.voteTool = new VoteImpl(this);

        CacheManager.init(this);
        ParsePushHelper.get().init(this);
    }

    /**
     * Subclasses override this to supply their own factory; it is called once, from onCreate.
     */
    protected NFMainFactory createMainFactory() {
        return new NFMainFactory();
    }
}
