// Stand-in for com.crashlytics.android.Crashlytics (the Crashlytics crash reporter, not served):
// records that it was started.
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {
    public static volatile boolean started;

    public static void start(Context context) {
        started = true;
    }
}
