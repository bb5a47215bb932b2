/*
 * Tests helper utilities against a real activity and AppTestSupport's test server.
 * LocalContentLoader reads API files from assets. ShareUtils builds dial, mail and share intents,
 * which are read back from the activity's shadow. ImageUtils serves a repeat load from its bitmap
 * cache, and BitmapUtils picks a decode sample size from the image bounds.
 */
package ru.rambler.news_framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lorvolia.AppTestSupport;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.api.content_loader.LocalContentLoader;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestSupport {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void localLoaderReadsAssets() {
        // The asset is returned verbatim, trailing newline included. A missing asset gives null.
        assertEquals("{\"status\": \"ok\"}\n", new LocalContentLoader(new RequestBuilder().url("api/menu.json")).get());
        assertNull(new LocalContentLoader(new RequestBuilder().url("api/none.json")).get());
    }

    /**
     * Makes the package manager list this package for plain-text ACTION_SEND.
     */
    private void installSendApp(String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Send";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    @Test
    public void shareUtilsDialMailAndShare() {
        // Dialling fires ACTION_VIEW on a tel: URI.
        ShareUtils.dial(activity, "+74950000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " tel:+74950000000", dial.getAction() + " " + dial.getDataString());

        // With no send apps registered, the rfc822 intent is started directly with no chooser.
        ShareUtils.sendEmail(activity, "Send", "Subject", "Body");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("message/rfc822 Subject Body", mail.getType() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));

        installSendApp("com.android.email");
        installSendApp("org.example.mail");
        installSendApp("org.example.chat");
        ShareUtils.sendEmail(activity, "Send", "Subject", "Body");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // With three apps, the chooser is titled "Send" and led by com.android.email. Its one
        // extra intent targets org.example.mail, and org.example.chat is left out.
        assertEquals("com.android.email", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        Intent[] more = (Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, more.length);
        assertEquals("org.example.mail", more[0].getPackage());
        assertEquals("Subject Body", more[0].getStringExtra(Intent.EXTRA_SUBJECT) + " " + more[0].getStringExtra(Intent.EXTRA_TEXT));

        Intent[] shared = new Intent[1];
        // A PopupMenu supplies a real Menu, and the provider subclass captures the intent it is
        // given.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        menu.add(0, R.id.action_share, 0, "Share").setActionProvider(new ShareActionProvider(activity) {
            @Override
            public void setShareIntent(Intent intent) {
                shared[0] = intent;
            }
        });
        // Non-empty text shows the share item and hands it a share intent carrying the text. Empty
        // text hides the item.
        ShareUtils.setupEasyShareAction(menu, "Read this");
        assertTrue(menu.findItem(R.id.action_share).isVisible());
        assertEquals("Read this", shared[0].getStringExtra(Intent.EXTRA_TEXT));
        ShareUtils.setupEasyShareAction(menu, "");
        assertFalse(menu.findItem(R.id.action_share).isVisible());
    }

    @Test
    public void secondCachedLoadComesFromBitmapCache() {
        ImageView first = new ImageView(activity);
        ImageView second = new ImageView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(first);
        layout.addView(second);
        activity.setContentView(layout);
        String url = server.getBaseUrl() + "img/photo.png";
        ImageUtils.loadCached(first, url, 320);
        // The first load goes over the network, so the test waits for the image to appear.
        waitFor(() -> first.getDrawable() != null);

        Bitmap[] got = new Bitmap[1];
        ImageUtils.loadCached(second, url, 320, new ImageUtils.SimpleImageLoadListener() {
            @Override
            public void onSuccess(ImageView imageView, Bitmap bitmap) {
                got[0] = bitmap;
            }
        });
        // At once, on this thread: no download.
        assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(), got[0]);

        // A download still running for the view's earlier image doesn't replace the cached one.
        ImageUtils.loadCached(second, server.getBaseUrl() + "img/other.png", 320);
        ImageUtils.loadCached(second, url, 320);
        settle();
        assertSame(got[0], ((BitmapDrawable) second.getDrawable()).getBitmap());
    }

    @Test
    public void imagesDecodeAtTheSampleSizeTheirBoundsGive() throws Exception {
        // 96x64 asked for at most 20: each side halves while its half stays above 20.
        Bitmap bitmap = BitmapUtils.getBitmap(server.getBaseUrl() + "img/photo.png", 20);
        // 96x64 decodes to 48x32, a sample size of 2 for both sides.
        assertEquals(48, bitmap.getWidth());
        assertEquals(32, bitmap.getHeight());
    }
}
