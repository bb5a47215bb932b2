// Stand-in for com.parse.PushService of the Parse Android SDK: keeps the activity class that
// pushes open.
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
    static Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }
}
