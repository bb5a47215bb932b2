/*
 * Checks the rate-the-app prompt and the settings screen. The rate tests count main-screen starts
 * in the vote.checkCount preference. restartMain closes and rebuilds NFMainActivity, and
 * newAppStart stores a count and rebuilds NFCommonData.voteTool as a fresh app start would; the
 * dialog's three buttons then decide whether the prompt returns. The settings test switches the
 * API endpoint through its list dialog, then edits the mixin step and start pickers, checking
 * summaries and stored preferences.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.SettingsActivity;
import ru.rambler.news_framework.api.ApiUrl;
import ru.rambler.news_framework.utils.vote.VoteImpl;

@RunWith(RobolectricTestRunner.class)
public class VoteSettingsTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Kept so that restartMain can close the previous main screen before it builds a new one.
     */
    private ActivityController<NFMainActivity> main;

    /** Closes the main screen if open and starts it again; returns the rate dialog shown, or null. */
    private AlertDialog restartMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // The latest dialog is compared by identity before and after setup, so only a dialog
        // created by this start counts, never one left from an earlier start.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main = Robolectric.buildActivity(NFMainActivity.class).setup();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        return shown == before ? null : shown;
    }

    /** The app starts again with this many main-screen starts counted. */
    private void newAppStart(int starts) {
        // commit writes synchronously, so the count is stored before the new VoteImpl is made.
        prefs.edit().putInt("vote.checkCount", starts).commit();
        NFCommonData.voteTool = new VoteImpl(app);
    }

    private static String button(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Waits until the dialog has closed, so the click's handling has run before the next
        // check.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void ratePromptFromTheTenthStartAndLater() {
        // None of the first nine starts may show the prompt.
        for (int i = 1; i <= 9; i++) {
            assertNull(restartMain());
        }
        // Stopping and resuming the same activity, without creating it again, must not count as a
        // start, so the count stays 9.
        main.pause().stop().start().resume();
        assertEquals(9, prefs.getInt("vote.checkCount", 0));

        // A fresh VoteImpl, as on an app start. With no active network the next start shows
        // nothing; with the network restored, the start after it shows the prompt with its title,
        // text and three buttons.
        NFCommonData.voteTool = new VoteImpl(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(restartMain());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AlertDialog dialog = restartMain();
        assertEquals(app.getString(R.string.vote_title), shadowOf(dialog).getTitle());
        assertEquals(app.getString(R.string.vote_text), shadowOf(dialog).getMessage());
        assertEquals(app.getString(R.string.caption_dialog_vote_btn_vote), button(dialog, DialogInterface.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.caption_dialog_vote_btn_later), button(dialog, DialogInterface.BUTTON_NEUTRAL));
        assertEquals(app.getString(R.string.caption_dialog_vote_btn_cancel), button(dialog, DialogInterface.BUTTON_NEGATIVE));

        // Later must reset the count to 0 and set vote.checkTime about one day ahead; the 5000 ms
        // tolerance covers the time between this line and the click.
        long later = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, prefs.getInt("vote.checkCount", -1));
        assertTrue(Math.abs(prefs.getLong("vote.checkTime", 0) - later) < 5000);
        // Even with 20 starts counted, the prompt stays hidden because the check time is still
        // about a day away.
        newAppStart(20);
        assertNull(restartMain());
    }

    @Test
    public void voteAndCancelNeverAskAgain() {
        // Each link is its configured prefix followed by the package name.
        String store = app.getString(R.string.url_vote_on_store) + app.getPackageName();
        String web = app.getString(R.string.url_vote_on_web) + app.getPackageName();
        newAppStart(9);
        click(restartMain(), DialogInterface.BUTTON_POSITIVE);
        // Vote opens the store link; after that a new app start with 9 counted shows no prompt.
        assertEquals(store, shadowOf(main.get()).getNextStartedActivity().getDataString());
        newAppStart(9);
        assertNull(restartMain());

        // No store app: the web page opens.
        prefs.edit().clear().commit();
        newAppStart(9);
        // With checkActivities(true), starting an intent that nothing resolves fails, so the store
        // intent has no handler; only the web URL resolves, to the browser entry added here.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        click(restartMain(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(main.get()).getNextStartedActivity().getDataString());

        // Cleared again so the earlier vote does not hide this prompt; Cancel must then also stop
        // later prompts.
        prefs.edit().clear().commit();
        newAppStart(9);
        click(restartMain(), DialogInterface.BUTTON_NEGATIVE);
        newAppStart(9);
        assertNull(restartMain());
    }

    /** The latest dialog, once it is on screen. */
    private static AlertDialog dialog() {
        // The pickers and the list are looked up only after the dialog's decor view is attached to
        // a window.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().isAttachedToWindow());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static NumberPicker picker(AlertDialog dialog, int id) {
        return (NumberPicker) dialog.findViewById(id);
    }

    @Test
    public void settingsSwitchEndpointAndKeepMixins() {
        PreferenceActivity settings = (PreferenceActivity) start(new Intent().setClassName(app, SettingsActivity.class.getName()));
        ListPreference endpoint = (ListPreference) settings.findPreference(SettingsActivity.API_ENDPOINT);
        assertEquals(ApiUrl.get().getBaseUrl(), endpoint.getSummary());
        // Position 0 of the preference list opens the endpoint list; item 1 there is the local
        // endpoint, as the summary check below shows.
        settings.getListView().performItemClick(null, 0, 0);
        dialog().getListView().performItemClick(null, 1, 0);
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Local (localhost)", endpoint.getSummary());
        // The choice takes effect at once: ApiUrl.get() now builds the menu URL on the local base.
        assertEquals("http://localhost:8080/menu", ApiUrl.get().getMenu());
        assertEquals(2, ((ListPreference) settings.findPreference(SettingsActivity.SHOW_ARTICLES_TYPE)).getEntries().length);

        // Each mixin summary shows its step and, when the start is nonzero, the start too; the
        // change to step 4 from 0 below leaves out the start part.
        assertEquals("каждые 10, начиная с 7", settings.findPreference("pref_mixin_gph").getSummary());
        assertEquals("каждые 10", settings.findPreference("pref_mixin_gop").getSummary());
        Preference ads = settings.findPreference("pref_mixin_ga");
        assertEquals("каждые 6, начиная с 1", ads.getSummary());

        // Position 2 opens pref_mixin_gph's dialog, which starts with the stored step 10 and start
        // 7.
        settings.getListView().performItemClick(null, 2, 0);
        AlertDialog dialog = dialog();
        assertEquals(10, picker(dialog, R.id.numberPickerStep).getValue());
        assertEquals(7, picker(dialog, R.id.numberPickerFrom).getValue());
        picker(dialog, R.id.numberPickerStep).setValue(4);
        picker(dialog, R.id.numberPickerFrom).setValue(0);
        // Positive stores both pickers in pref_mixin_gph_step and pref_mixin_gph_from and rewrites
        // the summary.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("каждые 4", settings.findPreference("pref_mixin_gph").getSummary());
        assertEquals(4, prefs.getInt("pref_mixin_gph_step", 0));
        assertEquals(0, prefs.getInt("pref_mixin_gph_from", -1));

        // Position 4 opens pref_mixin_ga's dialog. Negative must discard the picker change: the
        // summary stays the same and no step is stored for it.
        settings.getListView().performItemClick(null, 4, 0);
        dialog = dialog();
        picker(dialog, R.id.numberPickerStep).setValue(3);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("каждые 6, начиная с 1", ads.getSummary());
        assertTrue(!prefs.contains("pref_mixin_ga_step"));
    }
}
