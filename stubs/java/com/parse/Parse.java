// Stand-in for com.parse.Parse of the Parse Android SDK (the served 1.10+ SDK lacks
// PushService.setDefaultPushCallback): keeps the keys it is initialized with.
package com.parse;

import android.content.Context;

public class Parse {
    static String applicationId;
    static String clientKey;
    static int logLevel;

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
    }

    public static void setLogLevel(int logLevel) {
        Parse.logLevel = logLevel;
    }
}
