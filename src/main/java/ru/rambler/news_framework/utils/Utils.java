/*
 * Static app helpers for screen width and orientation, connectivity checks, starting the main or
 * splash screen, up navigation, passing a section id in intents, shortening strings and opening
 * URLs. Section ids travel in intents under KEY_SECTION_ID: launchMain and the three-argument
 * navigateUp write it, getSectionId reads it, and copySectionId forwards it from one intent to
 * another. Screen width and the launch choice read shared state from NFCommonData, which must be
 * set up before these calls.
 */
package ru.rambler.news_framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.util.DisplayMetrics;
import android.util.Log;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFSplashActivity;
import ru.rambler.news_framework.model.PushParams;

public class Utils {
    private static final String TAG = Utils.class.getName();

    /**
     * Intent extra key used by every method here that writes or reads a section id.
     */
    public static final String KEY_SECTION_ID = "section_id";

    private static final int MAX_WIDTH = 1280;

    public static int getFullScreenWidth() {
        final DisplayMetrics dm = NFCommonData.resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Width is capped at MAX_WIDTH: a 1440-pixel-wide screen reports 1280, and a 1080-pixel one
     * reports 1080.
     */
    public static int getScreenWidth() {
        return Math.min(getFullScreenWidth(), MAX_WIDTH);
    }

    public static void setPortraitOrientation(Activity activity) {
        // Sensor-driven portrait, either way up, is used from API level 9; older levels fall back
        // to fixed portrait.
        if (Build.VERSION.SDK_INT >= 9) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void setLandscapeOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT >= 9) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static boolean isLandscape(Context context) {
        final Configuration currentConfig = context.getResources().getConfiguration();
        return (currentConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Starts from true, so if the connectivity lookup throws, the error is logged and the device
     * is reported as connected; only a null or disconnected active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean resu = true;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                resu = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error: ", e);
        }
        return resu;
    }

    public static void launchMain(Context context, Boolean launchSplash, PushParams extra) {
        final Intent intent;
        // A null launchSplash leaves the choice to NFCommonData.mainLaunched: splash when main has
        // not yet been launched, main otherwise; a non-null value forces the choice.
        if (launchSplash == null ? !NFCommonData.mainLaunched :  launchSplash) {
            intent = new Intent(context, NFSplashActivity.class);
        } else {
            intent = new Intent(context, NFCommonData.mainFactory.getMainActivityClass());
            // CLEAR_TOP brings an existing main activity to the front and removes the activities
            // above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The section id is attached for either target, but only when extra is given and its
        // section is non-empty.
        if (extra != null && !extra.section.isEmpty()) {
            intent.putExtra(KEY_SECTION_ID, extra.section);
        }
        context.startActivity(intent);
    }

    public static void navigateUp(Activity activity, Class<? extends Activity> parentClass) {
        Intent upIntent = new Intent(activity, parentClass);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When the parent is not in this task, e.g. after opening from a notification, a fresh
        // back stack is built with the parent and this activity is finished; otherwise it
        // navigates up within the existing task.
        if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
            TaskStackBuilder.from(activity)
                    .addNextIntent(upIntent)
                    .startActivities();
            activity.finish();
        } else {
            NavUtils.navigateUpTo(activity, upIntent);
        }
    }

    /**
     * Same as the two-argument form, but also passes sectionId to the parent under KEY_SECTION_ID.
     */
    public static void navigateUp(Activity activity, Class<? extends Activity> parentClass, String sectionId) {
        Intent upIntent = new Intent(activity, parentClass);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        upIntent.putExtra(KEY_SECTION_ID, sectionId);
        if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
            TaskStackBuilder.from(activity)
                    .addNextIntent(upIntent)
                    .startActivities();
            activity.finish();
        } else {
            NavUtils.navigateUpTo(activity, upIntent);
        }
    }

    /**
     * Returns null when the intent has no section id extra.
     */
    public static String getSectionId(Intent intent) {
        String resu = null;
        if (intent.hasExtra(KEY_SECTION_ID)) {
            resu = intent.getStringExtra(KEY_SECTION_ID);
        }
        return resu;
    }

    public static void copySectionId(Intent src, Intent dst) {
        if (src.hasExtra(KEY_SECTION_ID)) {
            dst.putExtra(KEY_SECTION_ID, getSectionId(src));
        }
    }

    /**
     * Strings longer than size are cut to size characters plus "...", so a 20-character string
     * with size 16 becomes 19 characters; null and shorter strings come back unchanged.
     */
    public static String substring(String string, int size) {
        if (string != null && string.length() > size) {
            return string.substring(0, size) + "...";
        } else {
            return string;
        }
    }

    public static String substring(String string) {
        return substring(string, 16);
    }

    /**
     * Starts an ACTION_VIEW intent for the URL; which app opens it is left to the system's intent
     * resolution.
     */
    public static void openInBrowser(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Same as the Context form, but started through the fragment.
     */
    public static void openInBrowser(Fragment fragment, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        fragment.startActivity(i);
    }
}
