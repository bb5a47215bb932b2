package ru.lorvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.view.View;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.io.File;
import java.util.concurrent.Callable;

import newsapi.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.ApiUrl;
import ru.rambler.news_framework.structure.menu.Navigation;

/**
 * Runs each test against the news API stand-in on a free loopback port, with the app pointed at
 * it as the settings screen does, and waits for the app's background loads on the main looper.
 */
public abstract class AppTestSupport {

    protected NewsApiServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsApiServer.start(0, new File("stubs/news-data.json"));
        ApiUrl.get().setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // The app keeps its menu and feed in static state; each test starts from none.
        Navigation.menu.clear();
        NFCommonData.articles.clear();
        NFCommonData.mainLaunched = false;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a second, for background work that should come to nothing. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The manifest's launcher intent, resolved to its activity as the home screen does. */
    public static Intent launcherIntent() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        return launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks a toolbar menu item once the menu is there. */
    public static void menu(Activity a, int id) {
        waitFor(() -> ((Toolbar) a.findViewById(R.id.nf_material_toolbar)).getMenu().findItem(id) != null);
        ((Toolbar) a.findViewById(R.id.nf_material_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity followStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The stretches of text under the spans of a kind, each after its style or colour if it has one. */
    public static String covered(Spanned s, Class<?> kind) {
        StringBuilder out = new StringBuilder();
        for (Object span : s.getSpans(0, s.length(), kind)) {
            out.append(span instanceof StyleSpan ? ((StyleSpan) span).getStyle() + ":"
                    : span instanceof ForegroundColorSpan ? ((ForegroundColorSpan) span).getForegroundColor() + ":" : "")
                    .append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span))).append('|');
        }
        return out.toString();
    }
}
