/*
 * Sets up Parse push behind a single shared instance. init reads the app id and client key from
 * string resources. Only when both are non-empty does it initialize Parse, register the push
 * receiver class from NFCommonData.mainFactory and set the initialized flag. onCreateActivity
 * saves the current installation and onStartActivity tracks an app open; both do nothing until
 * init has succeeded, so init must come first.
 */
package ru.rambler.news_framework.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.PushService;
import com.parse.SaveCallback;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class ParsePushHelper {

    private static final String TAG = ParsePushHelper.class.getName();

    /**
     * Stays false when either key is empty, which turns both activity hooks into no-ops.
     */
    private boolean initialized;
    private final static ParsePushHelper inst = new ParsePushHelper();

    private ParsePushHelper() {
    }

    public static ParsePushHelper get() {
        return inst;
    }

    public void init(Context context) {
        String appId = context.getString(R.string.push_app_id);
        String clientKey = context.getString(R.string.push_client_key);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(clientKey)) {
            Parse.initialize(context, appId, clientKey);
            // Set right after Parse.initialize, so the flag is true only once Parse has been
            // initialized.
            initialized = true;
            Parse.setLogLevel(Log.INFO);
            PushService.setDefaultPushCallback(context, NFCommonData.mainFactory.getPushReceiverClass());
        }
    }

    public void onCreateActivity() {
        if (initialized) {
            // Each call fetches and saves the installation on a new thread. saveEventually reports
            // through the callback.
            new Thread() {
                @Override
                public void run() {
                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                    installation.saveEventually(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            // Both outcomes are logged at error level, including success.
                            String s = (e != null) ? "Error: " + e: "Parse.com installation saved";
                            Log.e(TAG, s);
                        }
                    });
                }
            }.start();
        }
    }

    public void onStartActivity(Activity activity) {
        if (initialized) {
            ParseAnalytics.trackAppOpened(activity.getIntent());
        }
    }

}
