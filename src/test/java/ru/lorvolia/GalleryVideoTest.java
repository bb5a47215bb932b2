/*
 * Covers the photo gallery, inline and full-screen video, and YouTube blocks of the article screen
 * under Robolectric. open starts an article from the main screen and keeps its ActivityController
 * in a field. Later steps use that field to drive the article's lifecycle (pause, stop, destroy)
 * and to read what it started. Pages are found through the pager adapter's registered fragments
 * and waited on, because content and bitmaps come from the news server in the background.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFGalleryActivity;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.structure.article.NFPagerAdapter;
import ru.rambler.video.NFVideoActivity;
import ru.rambler.video.NFWebClient;
import ru.rambler.video.NFWebView;

@RunWith(RobolectricTestRunner.class)
public class GalleryVideoTest extends AppTestSupport {

    /**
     * Set by open; later steps of a test act on the article opened last.
     */
    private ActivityController<NFArticleActivity> article;

    /** Opens the article from the main screen as the app's links do; returns its page once loaded. */
    private View open(int number) {
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), NFMainActivity.class));
        // Opened with an ArticleInfo that holds only an address, so its type keeps its default.
        NFArticleActivity.open(main, new ArticleInfo("http://news.lorvolia.example/news_s" + number + ".shtml"), "up");
        // Built from the started intent instead of through start, so the controller stays at hand
        // for lifecycle calls.
        article = Robolectric.buildActivity(NFArticleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        View page = page(article.get(), 0);
        waitFor(() -> ((TextView) page.findViewById(R.id.nf_article_title)).length() > 0);
        return page;
    }

    private static View page(Activity a, int position) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.nf_view_pager);
        View[] page = new View[1];
        waitFor(() -> {
            Fragment f = ((NFPagerAdapter<?>) pager.getAdapter()).getRegisteredFragment(position);
            // The fragment is null until the pager creates it, and its view until onCreateView
            // runs; the assignment inside the condition hands the view out.
            return f != null && (page[0] = f.getView()) != null;
        });
        return page[0];
    }

    /** A gallery page once its bitmap has come from the server. */
    private static View photo(Activity gallery, int position) {
        View page = page(gallery, position);
        // The image view gets a drawable only once the bitmap has loaded.
        waitFor(() -> ((ImageView) page.findViewById(R.id.nf_image)).getDrawable() != null);
        return page;
    }

    private static NFGalleryActivity tap(View v) {
        v.performClick();
        // The view's context is the activity hosting it, which is the one that started the
        // gallery.
        return (NFGalleryActivity) followStarted((Activity) v.getContext());
    }

    private static void tapPhoto(View page) {
        View photo = page.findViewById(R.id.nf_image);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap with no movement.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // A single tap is told from a double tap once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static float captionAlpha(View page) {
        return page.findViewById(R.id.nf_image_info_wrap).getAlpha();
    }

    @Test
    public void photoOpensTheGalleryAtIt() {
        View page = open(12345);
        NFGalleryActivity gallery = tap(((ViewGroup) page.findViewById(R.id.nf_article_container)).getChildAt(3));
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.nf_view_pager);
        // The tapped body photo is the article's second, so the gallery opens at index 1.
        assertEquals(1, pager.getCurrentItem());
        View second = photo(gallery, 1);
        // A caption reads "position of total", then the photo's text; the source line has its own
        // prefix.
        assertEquals("2 of 2. Причал для прогулочных катеров", text(second, R.id.nf_image_desc));
        assertEquals("Source: Фото: пресс-служба мэрии", text(second, R.id.nf_image_source));

        // A single tap hides the action bar and fades the caption to alpha 0.
        tapPhoto(second);
        assertFalse(gallery.getSupportActionBar().isShowing());
        assertEquals(0, captionAlpha(second), 0);
        pager.setCurrentItem(0);
        View first = photo(gallery, 0);
        assertEquals("1 of 2. Новая набережная в центральном парке", text(first, R.id.nf_image_desc));
        // The hidden state carries over to a page shown after the switch.
        assertEquals(0, captionAlpha(first), 0);
        // A second tap brings both back on the page now shown.
        tapPhoto(first);
        assertTrue(gallery.getSupportActionBar().isShowing());
        assertEquals(1, captionAlpha(first), 0);
        // The home button in the action bar finishes the gallery.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());

        // The cover is the article's first photo, so the gallery opens at 0.
        gallery = tap(((ViewGroup) page.findViewById(R.id.nf_article_cover_root)).getChildAt(0));
        assertEquals(0, ((ViewPager) gallery.findViewById(R.id.nf_view_pager)).getCurrentItem());

        // A lone photo with neither text nor source has no caption.
        page = open(12383);
        gallery = tap(((ViewGroup) page.findViewById(R.id.nf_article_cover_root)).getChildAt(0));
        assertEquals(View.GONE, photo(gallery, 0).findViewById(R.id.nf_image_info_wrap).getVisibility());
    }

    @Test
    public void videoPlaysInlineOrFullScreen() throws Exception {
        // In story 12347, block 2 is a video with a preview and block 3 a plain inline video.
        ViewGroup body = (ViewGroup) open(12347).findViewById(R.id.nf_article_container);
        VideoView inlineView = (VideoView) body.getChildAt(3).findViewById(R.id.nf_video_view);
        ShadowVideoView inline = shadowOf(inlineView);
        assertEquals("http://video.lorvolia.example/lecture-short.mp4", inline.getVideoPath());
        // The inline video sits at 1000 ms with no tap.
        assertEquals(1000, inlineView.getCurrentPosition());

        View withPreview = body.getChildAt(2);
        // With a preview, the video view stays hidden behind the image and its play button.
        assertEquals(View.GONE, withPreview.findViewById(R.id.nf_video_view).getVisibility());
        waitFor(() -> ((ImageView) withPreview.findViewById(R.id.nf_video_preview)).getDrawable() != null);
        withPreview.findViewById(R.id.nf_video_play).performClick();
        // Play starts the full-screen video activity, and its intent is built into a controller
        // here.
        ActivityController<NFVideoActivity> video = Robolectric.buildActivity(NFVideoActivity.class,
                shadowOf(article.get()).getNextStartedActivity()).setup();
        ShadowVideoView full = shadowOf((VideoView) video.get().findViewById(R.id.nf_video_view));
        assertEquals("http://video.lorvolia.example/lecture.mp4", full.getVideoPath());
        // NFVideoActivity calls start in onCreate, so the video is in the start state at once.
        assertEquals(ShadowVideoView.START, full.getCurrentVideoState());
        assertTrue((video.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The position survives a recreation: the new player seeks to it once prepared.
        MediaPlayer player = new MediaPlayer();
        // A player reporting 42000 ms goes to the prepared listener, so the helper has a position
        // to save before recreation.
        shadowOf(player).setCurrentPosition(42000);
        full.getOnPreparedListener().onPrepared(player);
        video.recreate();
        // Registering media info for the path lets the new player prepare with a length of 60000
        // ms, which leaves room for the seek.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(full.getVideoPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        player = new MediaPlayer();
        player.setDataSource(full.getVideoPath());
        player.prepare();
        // The rebuilt screen's prepared listener gets the new player; once the main looper runs,
        // it plays from the saved 42000 ms.
        shadowOf((VideoView) video.get().findViewById(R.id.nf_video_view)).getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(42000, player.getCurrentPosition());
        // Saved again after the view has released its player, the screen keeps its fields.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.release();
        video.recreate();

        // In landscape the helper takes the back press: it requests sensor portrait and the screen
        // stays open.
        RuntimeEnvironment.setQualifiers("+land");
        video.configurationChange();
        video.get().onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, video.get().getRequestedOrientation());
        assertFalse(video.get().isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        video.configurationChange();
        // In portrait the helper lets the back press through, so the activity finishes.
        video.get().onBackPressed();
        assertTrue(video.get().isFinishing());

        // The article passes its lifecycle to the inline video: pause pauses it, and stop with
        // destroy stops it.
        article.pause();
        assertEquals(ShadowVideoView.PAUSE, inline.getCurrentVideoState());
        article.stop().destroy();
        assertEquals(ShadowVideoView.STOP, inline.getCurrentVideoState());
    }

    @Test
    public void youTubeBlockShowsItsEmbedPage() {
        NFWebView web = (NFWebView) open(12348).findViewById(R.id.nf_youtube);
        ShadowWebView shadow = shadowOf(web);
        // The embed page is loaded as HTML data, with the YouTube embed address for the block's
        // video id.
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("src=\"https://www.youtube.com/embed/M7lc1UVf-VE\""));
        assertTrue(shadow.getWebChromeClient() instanceof NFWebClient);
        // A full-screen request from the page reaches NFWebClient, which starts a view intent
        // using the YouTube app's scheme.
        shadow.getWebChromeClient().onShowCustomView(new View(article.get()), null);
        Intent youTube = shadowOf(article.get()).getNextStartedActivity();
        assertEquals("vnd.youtube://M7lc1UVf-VE", youTube.getDataString());
        // With no app for it, the request is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadow.getWebChromeClient().onShowCustomView(new View(article.get()), null);
        assertNull(shadowOf(article.get()).getNextStartedActivity());

        // The article passes its pause, resume and destroy on to the web view.
        article.pause();
        assertTrue(shadow.wasOnPauseCalled());
        article.resume();
        assertTrue(shadow.wasOnResumeCalled());
        article.pause().stop().destroy();
        assertTrue(shadow.wasDestroyCalled());
    }
}
