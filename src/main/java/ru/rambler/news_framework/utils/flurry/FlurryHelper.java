/*
 * Static wrapper around FlurryAgent that starts and ends sessions and logs events. Every agent
 * call is guarded by an initialized flag and by a catch that only logs. onStartSesion must run
 * first: until it has started a session with a non-empty app id from resources, the log and end
 * calls do nothing.
 */
package ru.rambler.news_framework.utils.flurry;

import android.content.Context;
import android.location.Criteria;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Map;

import ru.rambler.news_framework.R;

public class FlurryHelper {
    private static final String TAG = FlurryHelper.class.getName();

    /**
     * Read from resources on the first start and reused afterwards.
     */
    private static String APP_ID;

    private static boolean mInitialized;

    private static Criteria mCriteria;

    public static void onStartSesion(Context context) {
        try {
            if (APP_ID == null) {
                APP_ID = context.getResources().getString(R.string.nf_flurry_app_id);
            }
            // An empty app id leaves the helper uninitialized, which turns off all Flurry calls
            // here.
            if (!"".equals(APP_ID)) {
                FlurryAgent.setCaptureUncaughtExceptions(true);
                FlurryAgent.setReportLocation(false);
                FlurryAgent.onStartSession(context, APP_ID);
                // Stays true once set; onStopSession does not clear it.
                mInitialized = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "Start flurry session error: " + e);
        }
    }

    public static void onStopSession(Context context) {
        try {
            if (mInitialized) {
                FlurryAgent.onEndSession(context);
            }
        } catch (Exception e) {
            Log.e(TAG, "Stop flurry session error: " + e);
        }
    }

    /**
     * Lazily builds one shared Criteria for coarse, low-power location and reuses it on later
     * calls.
     */
    private static Criteria getLocationCriteria() {
        if (mCriteria == null) {
            mCriteria = new Criteria();
            mCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
            mCriteria.setPowerRequirement(Criteria.POWER_LOW);
        }
        return mCriteria;
    }

    public static void logEvent(final String event) {
        if (mInitialized) {
            try {
                FlurryAgent.logEvent(event);
            } catch (Exception e) {
                Log.e(TAG, "Flurry error: " + e);
            }
        }
    }

    /**
     * Returns the event name only when the helper is initialized and timed is true, so the caller
     * can later pass it to endTimedEvent; otherwise returns null. A failed agent call still
     * returns the name.
     */
    public static String logEvent(final String event, final Map<String, String> params, final boolean timed) {
        String resu = null;
        if (mInitialized) {
            try {
                FlurryAgent.logEvent(event, params, timed);
            } catch (Exception e) {
                Log.e(TAG, "Flurry error: " + e);
            }
            resu = timed ? event : null;
        }
        return resu;
    }

    public static void endTimedEvent(final String event) {
        if (mInitialized) {
            try {
                FlurryAgent.endTimedEvent(event);
            } catch (Exception e) {
                Log.e(TAG, "Flurry error: " + e);
            }
        }
    }
}
