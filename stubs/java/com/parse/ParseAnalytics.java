// Stand-in for com.parse.ParseAnalytics of the Parse Android SDK: records the intents apps were
// opened with.
package com.parse;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParseAnalytics {
    static final List<Intent> openedIntents = new CopyOnWriteArrayList<>();

    public static void trackAppOpened(Intent intent) {
        openedIntents.add(intent);
    }
}
