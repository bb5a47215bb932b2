/*
 * Builds Flurry events from an EventId and optional key/value pairs and hands them to
 * FlurryHelper. Each event is created here with timed left false, so every public logEvent returns
 * null.
 */
package ru.rambler.news_framework.utils.flurry;

import java.util.HashMap;
import java.util.Map;

public class FlurryExtra {
    private static final String TAG = FlurryExtra.class.getName();

    public enum EventId {
        OPEN_ARTICLE,     // Открытие отдельной новости
        OPEN_SECTION,     // Открытие раздела
        SWIPE_ARTICLE,    // Пролистывание новостей в разделе
        OPEN_GALLERY,     // Галлерея
        OPEN_WEBVIEW,     // Открытие webview
        OPEN_APP_FROM_PUSH, // Открытие приложение из пуша
        OPEN_MENU,
        SHARE,      // Поделились
        PREFERRED_FONT   // Выбор шрифта

        ;

        /**
         * The key is the lower-cased constant name, e.g. OPEN_ARTICLE becomes "open_article".
         */
        public String getKey() {
            return this.name().toLowerCase();
        }
    }

    public static String logEvent(EventId id) {
        final Event ev = new Event();
        ev.eventId = id.getKey();
        logEvent(ev);
        return ev.timed ? ev.eventId : null;
    }

    public static String logEvent(EventId id, String... keys) {
        final Event ev = new Event();
        ev.eventId = id.getKey();
        // Strings are read as alternating name, value pairs; with an odd count the last name is
        // dropped, e.g. five strings give two params.
        for (int i = 0; i <= keys.length - 2; i+=2) {
            String k = keys[i];
            String v = keys[i + 1];
            ev.params.put(k, v);
        }
        logEvent(ev);
        return ev.timed ? ev.eventId : null;
    }

    private static String logEvent(final Event ev) {
            FlurryHelper.logEvent(ev.eventId, ev.params, ev.timed);
        return ev.timed ? ev.eventId : null;
    }

    /**
     * Holds one event's name, params and timed flag while it is passed on.
     */
    private static class Event {
        public String eventId;
        public final Map<String, String> params = new HashMap<String, String>();
        public boolean timed = false;
    }
}
