/*
 * Small debugging aids. Class-name and hash-code lookups return null instead of failing on null
 * objects. A fixed color palette is read from the shared NFCommonData.resources. A sleep logs an
 * interruption instead of throwing it.
 */
package ru.rambler.news_framework.utils;

import android.content.res.Resources;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class DebugUtils {

    private static final String TAG = DebugUtils.class.getName();

    public static String getClassName(Object obj) {
        return obj != null ? obj.getClass().getName() : null;
    }

    public static String getSimpleClassName(Object obj) {
        return obj != null ? obj.getClass().getSimpleName() : null;
    }

    /**
     * Declared as Object so a null input can map to null. A non-null hash is boxed to Integer.
     */
    public static Object toHashCode(Object obj) {
        return obj != null ? obj.hashCode() : null;
    }

    /**
     * Builds a new seven-entry array on each call, in the order debug_color_1 to debug_color_7.
     * NFCommonData.resources must already be set.
     */
    public static int[] getDebugColors() {
        Resources resources = NFCommonData.resources;
        int[] ret = new int[]{
                resources.getColor(R.color.debug_color_1),
                resources.getColor(R.color.debug_color_2),
                resources.getColor(R.color.debug_color_3),
                resources.getColor(R.color.debug_color_4),
                resources.getColor(R.color.debug_color_5),
                resources.getColor(R.color.debug_color_6),
                resources.getColor(R.color.debug_color_7)
        };
        return ret;
    }

    public static void sleep(int millis) {
        try {
            TimeUnit.MILLISECONDS.sleep(millis);
        } catch (InterruptedException e) {
            Log.e(TAG, "Error: ", e);
        }
    }

}
