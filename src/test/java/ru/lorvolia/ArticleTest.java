/*
 * Drives the article screen under Robolectric against the news server that AppTestSupport starts.
 * Articles are reached three ways: by tapping a main-screen feed row, by a direct open with an
 * article address, or by a list position that points past the end. Because loading runs in the
 * background, the helpers build the start intent, launch the activity from it and wait until the
 * pager's current fragment shows a title. The tests check block rendering, toolbar fading, paging
 * and its menu actions, state kept across recreation, font scaling, error and retry, and link
 * routing.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import newsapi.NewsApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.ApiUrl;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.structure.article.NFPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTestSupport {

    /**
     * Article address pattern filled with a story number; share and browser intents are checked
     * against the same pattern.
     */
    private static final String ID = "http://news.lorvolia.example/news_s%d.shtml";

    /** What tapping a feed row starts. */
    private static Intent tapRowIntent(int row) {
        // The main screen loads the feed into NFCommonData.articles, the list that the article
        // screen's rows are taken from.
        NFMainActivity main = (NFMainActivity) start(new Intent(RuntimeEnvironment.getApplication(), NFMainActivity.class));
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler_view);
        // A row's holder exists only once the feed has loaded and been laid out, so this waits
        // instead of clicking at once.
        waitFor(() -> feed.findViewHolderForAdapterPosition(row) != null);
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Returned unstarted, so a caller can start it or build its own controller from it, as the
        // recreation test does.
        return shadowOf(main).getNextStartedActivity();
    }

    private static NFArticleActivity tapRow(int row) {
        return (NFArticleActivity) start(tapRowIntent(row));
    }

    private static NFArticleActivity open(int number) {
        // A bare platform activity acts as the caller, so the article opens without the main
        // screen and its list.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        NFArticleActivity.open(from, String.format(ID, number), ContentType.NO_IMAGE, "up");
        return (NFArticleActivity) followStarted(from);
    }

    /** The current page, once its article has loaded. */
    private static View page(NFArticleActivity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.nf_view_pager);
        // The one-element array lets the lambda hand out the view it finds, since captured locals
        // must be effectively final.
        View[] page = new View[1];
        waitFor(() -> {
            // Looked up again on each poll through the adapter's registered fragments, keyed by
            // the pager's current item.
            page[0] = ((NFPagerAdapter<?>) pager.getAdapter()).getRegisteredFragment(pager.getCurrentItem()).getView();
            // A non-empty title is taken as the sign that the article's content has been bound.
            return ((TextView) page[0].findViewById(R.id.nf_article_title)).length() > 0;
        });
        return page[0];
    }

    private static View child(View page, int group, int index) {
        return ((ViewGroup) page.findViewById(group)).getChildAt(index);
    }

    private static int toolbarAlpha(Activity a) {
        // 0 means a fully see-through toolbar background and 255 a fully opaque one.
        return a.findViewById(R.id.nf_material_toolbar).getBackground().getAlpha();
    }

    @Test
    public void tappedRowShowsItsArticleWithEveryBlockKind() {
        NFArticleActivity a = tapRow(0);
        View page = page(a);
        assertEquals(NFCommonData.articles.get(0).title, text(page, R.id.nf_article_title));
        assertTrue(text(page, R.id.nf_article_date).contains("2025"));
        assertSame(Typeface.SANS_SERIF, ((TextView) page.findViewById(R.id.nf_article_date)).getTypeface());
        // The first photo is the cover, under a see-through toolbar.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.nf_article_cover_root)).getChildCount());
        // With a cover photo, the toolbar starts see-through.
        assertEquals(0, toolbarAlpha(a));

        // The first body block is a text view; its spans are checked by kind.
        Spanned body = (Spanned) ((TextView) child(page, R.id.nf_article_container, 0)).getText();
        // covered puts each StyleSpan's style number before its text: 1 and 2 here are
        // Typeface.BOLD and Typeface.ITALIC.
        assertEquals("1:обновлённая набережная|2:сообщает пресс-служба мэрии|", AppTestSupport.covered(body, StyleSpan.class));
        // Clickable spans get no prefix, so only the linked text appears, in span order.
        assertEquals("новых маршрутах|сайте городского архитектора|", AppTestSupport.covered(body, ClickableSpan.class));
        assertEquals("Что изменилось", ((TextView) child(page, R.id.nf_article_container, 1)).getText().toString());
        // Blocks 3 to 5 are a photo, a video with a play button and a YouTube view.
        assertTrue(child(page, R.id.nf_article_container, 3).findViewById(R.id.nf_image) != null);
        assertTrue(child(page, R.id.nf_article_container, 4).findViewById(R.id.nf_video_play) != null);
        assertTrue(child(page, R.id.nf_article_container, 5).findViewById(R.id.nf_youtube) != null);
        ViewGroup more = (ViewGroup) page.findViewById(R.id.nf_more_container);
        // The related-articles block holds three entries.
        assertEquals(3, more.getChildCount());

        ((View) page.findViewById(R.id.nf_scroll_view)).scrollTo(0, page.findViewById(R.id.nf_article_header_root).getBottom());
        assertEquals(255, toolbarAlpha(a));
        assertEquals(NFCommonData.articles.get(0).title, ((Toolbar) a.findViewById(R.id.nf_material_toolbar)).getTitle().toString());

        // Tapping the first related entry starts another article screen, which is followed here.
        more.getChildAt(0).performClick();
        View next = page((NFArticleActivity) followStarted(a));
        assertEquals("Синоптики обещают тёплую неделю", text(next, R.id.nf_article_title));
    }

    @Test
    public void rowOpensAtItsPlaceAndSwipeMovesWhereTheMenuActs() {
        NFArticleActivity a = tapRow(1);
        // The screen opens at the tapped row's position in the feed, and that row has no cover.
        assertEquals(1, a.getCurrentPosition());
        assertEquals("Синоптики обещают тёплую неделю", text(page(a), R.id.nf_article_title));
        // No cover: the toolbar stays opaque.
        assertEquals(255, toolbarAlpha(a));
        ViewPager pager = (ViewPager) a.findViewById(R.id.nf_view_pager);
        // Setting the current item stands in for a swipe; the activity's position follows it.
        pager.setCurrentItem(2);
        assertEquals(2, a.getCurrentPosition());
        View page = page(a);
        assertEquals("Автобусы седьмого маршрута будут ходить чаще", text(page, R.id.nf_article_title));
        // The page at position 2 has a cover, so the toolbar turns see-through again.
        assertEquals(0, toolbarAlpha(a));
        assertTrue(child(page, R.id.nf_article_container, 2).findViewById(R.id.nf_video_view) != null);
        assertTrue(child(page, R.id.nf_article_container, 3).findViewById(R.id.nf_video_view) != null);

        // Share wraps an ACTION_SEND in a chooser. Its subject is the title and its text the
        // address of the page now shown, story 12347, not of the tapped row.
        menu(a, R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Автобусы седьмого маршрута будут ходить чаще", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(String.format(ID, 12347), send.getStringExtra(Intent.EXTRA_TEXT));

        // Open in browser views the same current address.
        menu(a, R.id.action_open_in_browser);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(String.format(ID, 12347), view.getDataString());
    }

    @Test
    public void swipedPageStaysWhenTheScreenIsRecreated() {
        // The controller is kept so the test can drive recreate; the intent is the one from
        // tapping row 1.
        ActivityController<NFArticleActivity> c = Robolectric.buildActivity(NFArticleActivity.class, tapRowIntent(1)).setup();
        ((ViewPager) c.get().findViewById(R.id.nf_view_pager)).setCurrentItem(2);
        // Recreation tears the activity down and rebuilds it from saved state.
        c.recreate();
        // Both the restored pager and the activity's position land on 2, not on the intent's 1.
        assertEquals(2, ((ViewPager) c.get().findViewById(R.id.nf_view_pager)).getCurrentItem());
        assertEquals(2, c.get().getCurrentPosition());
        assertEquals("Автобусы седьмого маршрута будут ходить чаще", text(page(c.get()), R.id.nf_article_title));
    }

    @Test
    public void menuOfAnEmptyPagerDoesNothing() {
        // The main screen's list is gone: the position points past its end.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        // With no feed loaded, position 3 lies past the end of the empty list, so the pager has no
        // pages.
        NFArticleActivity.open(from, 3, "up");
        NFArticleActivity a = (NFArticleActivity) followStarted(from);
        menu(a, R.id.action_share);
        menu(a, R.id.action_open_in_browser);
        // Neither action starts anything while there is no current article.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fontSizeStepResizesTextNowAndInTheNextArticle() {
        // Opened directly by address, so the pager holds this one article.
        NFArticleActivity a = open(12346);
        TextView text = (TextView) child(page(a), R.id.nf_article_container, 0);
        float size = text.getTextSize();
        menu(a, R.id.action_font_size);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        SeekBar seekBar = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.nf_font_seek_bar);
        // From scale 1.0 the bar stands at round((1.0 − 0.75) / 0.25) = 1; one step up gives 0.75
        // + 2 × 0.25 = 1.25.
        seekBar.setProgress(seekBar.getProgress() + 1);
        assertEquals(1.25f, NFCommonData.prefs.getFontSizeScale(), 0);
        // The body text of the open article resizes at once by the new factor.
        assertEquals(1.25f * size, text.getTextSize(), 0.01);

        // The scale is kept in NFCommonData.prefs, so an article opened afterwards starts at it.
        NFArticleActivity next = open(12346);
        assertEquals(1.25f * size, ((TextView) child(page(next), R.id.nf_article_container, 0)).getTextSize(), 0.01);
    }

    @Test
    public void errorShowsItsTextAndRetryLoadsOnceTheServerAnswers() throws Exception {
        // An unknown story number gets an error answer, whose text is shown together with the
        // address.
        View unknown = open(99999).findViewById(R.id.no_data);
        waitFor(() -> unknown.getVisibility() == View.VISIBLE);
        assertEquals("Статья не найдена: " + String.format(ID, 99999), ((TextView) unknown).getText().toString());

        // With the server stopped, the load gets no answer, which brings up the generic error text
        // and the retry button.
        server.stop();
        NFArticleActivity a = open(12345);
        View retry = a.findViewById(R.id.error_button);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.error_msg), text(a.getWindow().getDecorView(), R.id.no_data));
        // The new server takes a fresh free port, so the base URL has to be set again before
        // retrying.
        server = NewsApiServer.start(0, new File("stubs/news-data.json"));
        ApiUrl.get().setBaseUrl(server.getBaseUrl());
        // Retry loads the article again, and page waits for its title to appear.
        retry.performClick();
        assertEquals("Обновлённая набережная открылась в центральном парке", text(page(a), R.id.nf_article_title));
    }

    @Test
    public void linksInTextOpenOurArticlesInTheAppAndOthersInTheBrowser() {
        NFArticleActivity a = open(12345);
        TextView text = (TextView) child(page(a), R.id.nf_article_container, 0);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The first link points at one of the news addresses and opens in the app with an
        // ArticleInfo extra; the second goes elsewhere and becomes a plain view intent.
        links[0].onClick(text);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NFArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(String.format(ID, 12347), ((ArticleInfo) article.getSerializableExtra("article_info")).id);
        links[1].onClick(text);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/park-plan", browser.getDataString());
    }
}
