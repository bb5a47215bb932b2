/*
 * Drives the app's entry points under Robolectric and checks where each one leads. Deep links are
 * resolved through the package manager to LinkActivity, and tapped pushes go through
 * NFPushReceiverActivity. The home button on the article screen is followed to the screen it
 * starts or navigates up to, and the Flurry sessions and events are checked as the user moves
 * between screens. Each check starts an activity, takes the intent it fires next from its shadow,
 * and asserts the target class and extras. Waiting and activity starting come from AppTestSupport.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.PushService;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ru.rambler.news_framework.LinkActivity;
import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.NFPushReceiverActivity;
import ru.rambler.news_framework.NFSplashActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.PushParams;
import ru.rambler.news_framework.structure.article.NFPagerAdapter;
import ru.rambler.news_framework.structure.menu.Navigation;
import ru.rambler.news_framework.utils.ParsePushHelper;
import ru.rambler.news_framework.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class WaysInTest extends AppTestSupport {

    private static final String HOST = "http://news.lorvolia.example/";
    /**
     * In a deep link this URL yields article id 12345. As push content, the full URL is kept as
     * the article id.
     */
    private static final String ID = HOST + "news_s12345.shtml";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume. The wait then holds until the
     * feed has a view holder at position 0, so callers can click the first item at once.
     */
    private ActivityController<NFMainActivity> startMain() {
        ActivityController<NFMainActivity> main = Robolectric.buildActivity(NFMainActivity.class, new Intent(app, NFMainActivity.class)).setup();
        waitFor(() -> feed(main.get()) != null && feed(main.get()).findViewHolderForAdapterPosition(0) != null);
        return main;
    }

    /**
     * Returns null until the layout is inflated, which is why startMain checks for null before
     * asking for a view holder.
     */
    private static RecyclerView feed(Activity main) {
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    /** What a tapped push with this payload starts. */
    private Intent push(String data) {
        // The raw JSON goes in the "com.parse.Data" extra, and it may be null or malformed. The
        // receiver must finish itself and hand off to exactly the activity it starts.
        Activity receiver = start(new Intent(app, NFPushReceiverActivity.class).putExtra("com.parse.Data", data));
        assertTrue(receiver.isFinishing());
        return shadowOf(receiver).getNextStartedActivity();
    }

    private static PushParams params(Intent article) {
        assertEquals(NFArticleActivity.class.getName(), article.getComponent().getClassName());
        return (PushParams) article.getSerializableExtra("push_params");
    }

    /** The intent the article screen goes up with, or starts, on home. */
    private static Intent up(Activity article) {
        // The field is static, so it is cleared first; otherwise an up intent from an earlier call
        // would be returned.
        ShadowUpActivity.delivered = null;
        shadowOf(article).clickMenuItem(android.R.id.home);
        Intent started = shadowOf(article).getNextStartedActivity();
        // The article screen either starts an activity itself, as it does when no main screen
        // runs, or navigates up, which ShadowUpActivity records.
        return started != null ? started : ShadowUpActivity.delivered;
    }

    /** The id and type of the article a link opens, or null. */
    private String link(String url) {
        // Builds the same VIEW + BROWSABLE intent a browser sends. The first match must be
        // LinkActivity, which shows that the manifest filter accepts the URL.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(LinkActivity.class.getName(), found.get(0).activityInfo.name);
        Activity link = start(view.setClassName(app, found.get(0).activityInfo.name));
        assertTrue(link.isFinishing());
        Intent next = shadowOf(link).getNextStartedActivity();
        // LinkActivity finishes without starting anything when it cannot read an article from the
        // URL.
        if (next == null) {
            return null;
        }
        assertEquals(NFArticleActivity.class.getName(), next.getComponent().getClassName());
        ArticleInfo info = (ArticleInfo) next.getSerializableExtra("article_info");
        return info.id + " " + info.type.name();
    }

    @Test
    public void deepLinksOpenTheirArticle() {
        // The number in the path becomes the id. The n_ form gives NO_IMAGE, and the s_,
        // section-path, https and comments forms give SMALL_IMAGE. A path with no such number
        // opens nothing.
        assertEquals("12345 SMALL_IMAGE", link(ID));
        assertEquals("123 NO_IMAGE", link(HOST + "n_123.shtml"));
        assertEquals("456 SMALL_IMAGE", link("https://news.lorvolia.example/sport/match_a_456.shtml"));
        assertEquals("789 SMALL_IMAGE", link(HOST + "comments/789"));
        assertNull(link(HOST + "about.shtml"));
    }

    @Test
    public void pushOpensArticleOrStartsTheApp() {
        // With no main screen running, the pushed article gets menu index -1 and a new task, and
        // the section stays as sent.
        PushParams pushed = params(push("{\"content\": \"" + ID + "\", \"section\": \"SPORT\"}"));
        assertEquals(ID + " SPORT -1 true", pushed.article.id + " " + pushed.section + " " + pushed.menuIndex + " " + pushed.newTask);
        // A payload with no content, or one that fails to parse, starts the splash screen. The
        // parse failure is logged with its throwable under the receiver's class name.
        assertEquals(NFSplashActivity.class.getName(), push("{\"section\": \"sport\"}").getComponent().getClassName());
        assertEquals(NFSplashActivity.class.getName(), push("{content").getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag(NFPushReceiverActivity.class.getName()).get(0).throwable != null);

        startMain();
        pushed = params(push("{\"content\": \"" + ID + "\", \"section\": \"SPORT\"}"));
        // Once the main screen is up, SPORT maps to menu index 2 and the article joins the
        // existing task.
        assertEquals(2 + " " + false, pushed.menuIndex + " " + pushed.newTask);
        // A null payload brings the running main screen to the front with CLEAR_TOP.
        Intent main = push(null);
        assertEquals(NFMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pushIsRegisteredAndOpensAreReported() throws Exception {
        // Parse must be initialised with the keys from resources and with the receiver as the push
        // callback; the values are read back through reflection.
        assertEquals(app.getString(R.string.push_app_id), field(Parse.class, "applicationId"));
        assertEquals(app.getString(R.string.push_client_key), field(Parse.class, "clientKey"));
        assertEquals(NFPushReceiverActivity.class, field(PushService.class, "defaultPushCallback"));
        NFMainActivity main = startMain().get();
        waitFor(() -> ShadowLog.getLogsForTag(ParsePushHelper.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("Parse.com installation saved")));
        // The main screen's launch intent must be among the opens that ParseAnalytics recorded.
        List<Intent> opened = (List<Intent>) field(ParseAnalytics.class, "openedIntents");
        assertTrue(opened.contains(main.getIntent()));
    }

    /**
     * The null receiver restricts this to static fields; setAccessible lets it read private ones.
     */
    private static Object field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Android delivers the up intent; Robolectric leaves it to a system service it lacks. Static,
     * as activities made in earlier tests keep their first shadow.
     */
    @Implements(Activity.class)
    public static class ShadowUpActivity extends ShadowActivity {
        static Intent delivered;

        /**
         * Returning true makes the activity treat up navigation as done.
         */
        @Implementation
        protected static boolean navigateUpTo(Intent up) {
            delivered = up;
            return true;
        }
    }

    @Config(shadows = ShadowUpActivity.class)
    @Test
    public void upGoesToTheSection() {
        ActivityController<NFMainActivity> main = startMain();
        feed(main.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        // An article opened from the feed goes up to the main screen with section id "main".
        Intent up = up(followStarted(main.get()));
        assertEquals(NFMainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("main", Utils.getSectionId(up));

        // From a pushed article while the main screen runs: up to the push's section.
        up = up(start(push("{\"content\": \"" + ID + "\", \"section\": \"sport\"}")));
        // The up intent is handed to the running main screen, which must switch to the sport entry
        // at position 2.
        main.newIntent(up);
        waitFor(() -> Navigation.position.get() == 2);

        // From a pushed article with no main screen: the app starts again at the push's section.
        main.pause().stop().destroy();
        Activity article = start(push("{\"content\": \"" + ID + "\", \"section\": \"culture\"}"));
        // With the main screen destroyed, up starts the splash screen and finishes the article.
        // Following the splash ends on culture at position 3.
        Activity splash = start(up(article));
        assertTrue(article.isFinishing());
        followStarted(splash);
        waitFor(() -> Navigation.position.get() == 3);
    }

    @Test
    public void analyticsFollowTheScreens() {
        // The event list and session count are static and outlive earlier tests, so events are
        // cleared and sessions are compared against a baseline.
        FlurryAgent.events.clear();
        int sessions = FlurryAgent.sessions;
        ActivityController<NFMainActivity> main = startMain();
        assertEquals(app.getString(R.string.nf_flurry_app_id), FlurryAgent.apiKey);
        feed(main.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<NFArticleActivity> article = Robolectric.buildActivity(NFArticleActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // Two sessions are open here because the main screen was never paused when the article
        // started.
        assertEquals(sessions + 2, FlurryAgent.sessions);
        ViewPager pager = (ViewPager) article.get().findViewById(R.id.nf_view_pager);
        View[] page = new View[1];
        // The one-element array lets the lambda hand the page view out. The wait ends once the
        // first page fragment has a view with a non-empty title.
        waitFor(() -> (page[0] = ((NFPagerAdapter<?>) pager.getAdapter()).getRegisteredFragment(0).getView()) != null
                && ((TextView) page[0].findViewById(R.id.nf_article_title)).length() > 0);

        menu(article.get(), R.id.action_share);
        menu(article.get(), R.id.action_font_size);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.nf_font_seek_bar)).setProgress(2);
        ((ViewGroup) page[0].findViewById(R.id.nf_article_cover_root)).getChildAt(0).performClick();
        start(shadowOf(article.get()).getNextStartedActivity());
        // The gallery adds a third open session. Stopping the article drops the count back to two.
        assertEquals(sessions + 3, FlurryAgent.sessions);
        pager.setCurrentItem(1);
        article.pause().stop();
        assertEquals(sessions + 2, FlurryAgent.sessions);
        push("{\"content\": \"" + ID + "\"}");

        // The font scale is logged once it has stayed five seconds.
        waitFor(() -> FlurryAgent.events.size() == 7);
        StringBuilder events = new StringBuilder();
        for (FlurryAgent.Event event : FlurryAgent.events) {
            events.append(event.id).append(event.params).append(' ');
        }
        // Events come in screen order. The font event comes last because it is only logged after
        // the delay.
        assertEquals("open_section{section=Главное} open_article{from=" + ID + "} share{id=" + ID + "} open_gallery{} "
                + "swipe_article{} open_app_from_push{} preferred_font{scale=1.25} ", events.toString());
    }
}
