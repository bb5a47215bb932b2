// Stand-in for com.flurry.android.FlurryAgent of the Flurry Analytics SDK (the served 12+ SDK lacks
// onStartSession(Context, String)): keeps the session state and the logged events in memory.
package com.flurry.android;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlurryAgent {

    public static final class Event {
        public final String id;
        public final Map<String, String> params;
        public final boolean timed;

        Event(String id, Map<String, String> params, boolean timed) {
            this.id = id;
            this.params = params;
            this.timed = timed;
        }
    }

    public static final List<Event> events = new CopyOnWriteArrayList<>();
    public static final List<String> endedTimedEvents = new CopyOnWriteArrayList<>();
    public static volatile String apiKey;
    /**
     * Started sessions not yet ended; a session is open while this is above zero.
     */
    public static volatile int sessions;
    public static volatile boolean captureUncaughtExceptions;
    public static volatile boolean reportLocation;

    private FlurryAgent() {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
        captureUncaughtExceptions = capture;
    }

    public static void setReportLocation(boolean report) {
        reportLocation = report;
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        FlurryAgent.apiKey = apiKey;
        sessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (sessions > 0) {
            sessions--;
        }
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, Collections.<String, String>emptyMap(), false);
    }

    /**
     * Only appends to the in-memory list in this stub; the Flurry SDK reports logged events to its
     * analytics service.
     */
    public static void logEvent(String eventId, Map<String, String> params, boolean timed) {
        events.add(new Event(eventId, params, timed));
    }

    public static void endTimedEvent(String eventId) {
        endedTimedEvents.add(eventId);
    }
}
