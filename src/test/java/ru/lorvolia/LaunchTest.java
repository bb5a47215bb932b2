/*
 * Checks the launch path from the manifest's launcher intent to the main screen. It first confirms
 * that the running application and NFCommonData.mainFactory are this app's classes. It then starts
 * NFSplashActivity from that intent and expects it to set Crashlytics.started and leave the
 * banner's AdHandler Hidden. Finally the next activity the splash starts must be NFMainActivity,
 * and the splash must be finishing.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.rambler.common.ad.AdHandler;
import ru.rambler.common.ad.AdView;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.NFSplashActivity;
import ru.rambler.news_framework.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    @Test
    public void launcherIntentReachesMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LorvoliaApp);
        assertTrue(NFCommonData.mainFactory instanceof LorvoliaFactory);

        Intent launcher = launcherIntent();
        assertEquals(NFSplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The flag is cleared first, so the assertion after start proves this launch set it, not
        // an earlier run in the same JVM.
        Crashlytics.started = false;
        Activity splash = start(launcher);
        assertTrue(Crashlytics.started);
        // The fullscreen banner was shown and closed; then the main screen starts.
        Field handler = AdView.class.getDeclaredField("adHandler");
        // adHandler is a private field of AdView, so it is read by reflection; get would throw
        // without setAccessible.
        handler.setAccessible(true);
        assertEquals(AdHandler.State.Hidden, ((AdHandler) handler.get(splash.findViewById(R.id.banner))).getState());
        Activity main = followStarted(splash);
        assertTrue(main instanceof NFMainActivity);
        assertTrue(splash.isFinishing());
    }
}
