/*
 * Drives NFMainActivity and compares its drawer, feed rows, paging, pull-to-refresh, section
 * switching, error and empty messages, and HTTP cache fallback with the sections in
 * stubs/news-data.json. Each test calls startMain first, which stores the activity in main; the
 * helpers then find views by id there and re-read the JSON through sections(). Robolectric draws
 * no frames, so scrolling, refresh and drawer picks go through adapter, listener and click calls.
 * waitFor polls until the asynchronous loads have landed.
 */
package ru.lorvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.http.HttpResponseCache;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.CacheResponse;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.structure.menu.Navigation;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    /**
     * Set by startMain; every helper below reads its views from it, so each test must call
     * startMain before using any of them.
     */
    private NFMainActivity main;

    @Test
    public void drawerListsTheSectionsWithTheFirstSelected() throws Exception {
        startMain();
        JSONArray sections = sections();
        // One drawer row per section, in file order; drawerRow uses getChildAt(i), which finds row
        // i only while that row is laid out as a child of the ListView.
        assertEquals(sections.length(), drawer().getCount());
        for (int i = 0; i < sections.length(); i++) {
            assertEquals(sections.getJSONObject(i).getString("title"), drawerRow(i).getText().toString());
            // Only the first section is selected on start, which isSelected detects by the
            // selected font color.
            assertEquals(i == 0, isSelected(i));
        }
        assertEquals(sections.getJSONObject(0).getString("title"), toolbarTitle());
    }

    @Test
    public void feedShowsThePageInDataOrderWithRowsByTypeTimesAndBanners() throws Exception {
        startMain();
        JSONArray articles = sections().getJSONObject(0).getJSONArray("articles");
        // ads_lenta_step sets which rows carry a visible banner: (i + 1) % step == 0, so if the
        // step were 5, rows 4 and 9 of the first ten would show it and no others.
        int step = main.getResources().getInteger(R.integer.ads_lenta_step);
        // The first page holds ten rows, so only those are checked here.
        for (int i = 0; i < 10; i++) {
            JSONObject a = articles.getJSONObject(i);
            View row = row(i);
            // The JSON timestamp is in seconds, so it is multiplied by 1000 for Date; HH:mm is
            // formatted in the JVM's default time zone.
            String time = new SimpleDateFormat("HH:mm").format(new Date(a.getLong("timestamp") * 1000));
            String title = text(row, R.id.nf_title);
            TextView timeView = (TextView) row.findViewById(R.id.nf_time);
            // Urgent rows have no time view; their time leads the title.
            assertTrue(title, title.endsWith(a.getString("title")));
            assertTrue((timeView != null ? timeView.getText() : title).toString().contains(time));
            assertTrue(timeView == null || timeView.getTypeface().getStyle() == Typeface.BOLD);
            // The first row is always expected in the big_image_2 layout, whatever its JSON type;
            // every other row must match its type as layoutOf identifies it.
            assertEquals(i == 0 ? "big_image_2" : a.getString("type"), layoutOf(row));
            assertEquals((i + 1) % step == 0, row.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void bindingTheLastRowAppendsTheNextPageAndAnEmptyPageAddsNothing() throws Exception {
        startMain();
        // Binding row 9, the last of the first page, asks for the next page; the test expects it
        // to add three rows, making 13, with row 10 showing the eleventh article.
        row(9);
        waitFor(() -> rows() == 13);
        assertEquals(sections().getJSONObject(0).getJSONArray("articles").getJSONObject(10).getString("title"),
                text(row(10), R.id.nf_title));
        // Row 12 is now the last, so binding it asks for a third page; once its loading indicator
        // hides, an unchanged count of 13 shows that the empty page added nothing.
        View last = row(12);
        waitFor(() -> last.findViewById(R.id.list_loading).getVisibility() != View.VISIBLE);
        assertEquals(13, rows());
    }

    @Test
    public void pullToRefreshReloadsFromTheFirstPage() throws Exception {
        startMain();
        String first = text(row(0), R.id.nf_title);
        row(9);
        waitFor(() -> rows() == 13);
        // A second page is loaded before the refresh, so falling back to ten rows with the same
        // first title proves the refresh restarts from page one.
        pullToRefresh();
        waitFor(() -> rows() == 10);
        assertEquals(first, text(row(0), R.id.nf_title));
    }

    @Test
    public void anotherDrawerRowLoadsItsSectionAndTitle() throws Exception {
        startMain();
        JSONObject city = sections().getJSONObject(1);
        pick(1);
        // The expected count is the second section's article count in the JSON.
        waitFor(() -> rows() == city.getJSONArray("articles").length());
        assertEquals(city.getJSONArray("articles").getJSONObject(0).getString("title"), text(row(0), R.id.nf_title));
        assertEquals(city.getString("title"), toolbarTitle());
        assertTrue(isSelected(1));
        assertFalse(isSelected(0));
        // Redrawn, the rows show the images the menu names.
        for (int i = 0; i < drawer().getCount(); i++) {
            assertNotNull(drawerRow(i).getCompoundDrawables()[0]);
        }
        // A row recycled for a section whose image didn't load shows no image.
        Navigation.menu.get(2).imageBitmap = null;
        // Child 0 is passed as convertView, so the adapter reuses a row that already has a
        // drawable; a null drawable afterwards shows that the old image is cleared rather than
        // kept.
        View recycled = drawer().getAdapter().getView(2, drawer().getChildAt(0), drawer());
        assertNull(((TextView) recycled.findViewById(android.R.id.text1)).getCompoundDrawables()[0]);
    }

    @Test
    public void refreshDropsTheNextPageStillLoading() throws Exception {
        startMain();
        String first = text(row(0), R.id.nf_title);
        // What binding the last row does; the refresh comes before that page arrives.
        NFCommonData.lastArticleListener.onLastItem();
        pullToRefresh();
        waitFor(() -> rows() == 10);
        // After settle, the count must still be ten: the page requested before the refresh must
        // not be appended to the new list.
        settle();
        assertEquals(10, rows());
        assertEquals(first, text(row(0), R.id.nf_title));
    }

    @Test
    public void apiErrorShowsItsTextWithRetryAndAnEmptySectionSaysNoData() throws Exception {
        startMain();
        // The server has dropped a section since the menu came: its list answers an error JSON.
        Navigation.menu.get(1).id = "gone";
        pick(1);
        waitFor(() -> message().isShown());
        assertEquals("Раздел не найден: gone", message().getText().toString());
        // The real id is restored before the retry, so pressing the retry button loads the section
        // normally and the message must hide.
        Navigation.menu.get(1).id = "city";
        main.findViewById(R.id.error_button).performClick();
        int city = sections().getJSONObject(1).getJSONArray("articles").length();
        waitFor(() -> rows() == city);
        assertFalse(message().isShown());

        // The fifth section is expected to have no articles, so the no-data text shows without a
        // retry button.
        pick(4);
        waitFor(() -> message().isShown());
        assertEquals(main.getString(R.string.nf_no_data), message().getText().toString());
        assertFalse(main.findViewById(R.id.error_button).isShown());
    }

    /**
     * Robolectric's HttpResponseCache keeps nothing; this lets the platform's own one run. Android's
     * URL stack sets up okhttp at start, which the cache needs; here loading OkHttpClient does it.
     * The JVM's HttpURLConnection, unlike Android's, would answer from the cache without asking the
     * server; so only the loader's own lookup, which passes no headers, reads it.
     */
    @Implements(HttpResponseCache.class)
    public static class PlatformHttpResponseCache {
        @RealObject
        private HttpResponseCache real;

        @Implementation
        protected CacheResponse get(URI uri, String method, Map<String, List<String>> headers) throws IOException {
            // Any call with headers, as from the JVM's HttpURLConnection, gets null and goes to
            // the server. A call with null headers runs the platform's real get through the
            // reflector.
            return headers != null ? null : reflector(Real.class, real).get(uri, method, null);
        }

        @ForType(HttpResponseCache.class)
        interface Real {
            @Direct
            CacheResponse get(URI uri, String method, Map<String, List<String>> headers);
        }
    }

    @Test
    @Config(shadows = PlatformHttpResponseCache.class)
    public void withTheServerGoneTheCacheAnswersElseTheLoaderErrorShows() throws Exception {
        Class.forName("com.android.okhttp.OkHttpClient");
        startMain();
        String first = text(row(0), R.id.nf_title);
        // With the server stopped, refreshing the first section can only be answered from what
        // startMain's load cached, so the same first title must come back.
        server.stop();
        pullToRefresh();
        waitFor(() -> rows() == 10);
        assertEquals(first, text(row(0), R.id.nf_title));

        // The second section was never loaded, so nothing is cached; the loader's general error
        // text shows, with a retry button.
        pick(1);
        waitFor(() -> message().isShown());
        assertEquals(main.getString(R.string.error_msg), message().getText().toString());
        assertTrue(main.findViewById(R.id.error_button).isShown());
    }

    private void startMain() {
        main = (NFMainActivity) start(new Intent(RuntimeEnvironment.getApplication(), NFMainActivity.class));
        // Waits until the feed view exists and has at least one row, since the first page loads
        // asynchronously.
        waitFor(() -> feed() != null && rows() > 0);
    }

    private static JSONArray sections() throws Exception {
        // The path is relative to the working directory and is read afresh on each call.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/news-data.json")), "UTF-8"))
                .getJSONArray("sections");
    }

    private RecyclerView feed() {
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    private int rows() {
        return feed().getAdapter().getItemCount();
    }

    /** Scrolls the feed to a row, as the user does, and gives its view once bound. */
    private View row(int position) {
        // scrollToPosition only requests a layout; the holder appears once the RecyclerView has
        // laid out and bound that row, so it is polled for. Binding the last row this way is what
        // triggers paging in the tests above.
        feed().scrollToPosition(position);
        waitFor(() -> feed().findViewHolderForAdapterPosition(position) != null);
        return feed().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Which layout a row was made from, told by what only it has, and whether its small image shows. */
    private String layoutOf(View row) {
        // The order matters: big_image_2 and urgent are told apart by card color first, then
        // big_image by its own view. The rest are small_image or no_image, depending only on
        // whether the image wrapper is visible.
        int card = ((CardView) row.findViewById(R.id.nf_card_view)).getCardBackgroundColor().getDefaultColor();
        if (card == main.getResources().getColor(R.color.nf_feed_item_card_bg_2)) {
            return "big_image_2";
        }
        if (card == main.getResources().getColor(R.color.nf_feed_item_card_bg_urgent)) {
            return "urgent";
        }
        if (row.findViewById(R.id.nf_big_image) != null) {
            return "big_image";
        }
        return row.findViewById(R.id.nf_image_wrapper).getVisibility() == View.VISIBLE ? "small_image" : "no_image";
    }

    /**
     * What a pull past the spinner's distance ends in. The spinner calls the listener when its
     * animation ends, which needs drawn frames that Robolectric doesn't make.
     */
    private void pullToRefresh() throws Exception {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and its
        // onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipe_refresh_layout))).onRefresh();
    }

    private ListView drawer() {
        return (ListView) main.findViewById(R.id.navigation_drawer);
    }

    private TextView drawerRow(int i) {
        return (TextView) drawer().getChildAt(i).findViewById(android.R.id.text1);
    }

    private boolean isSelected(int i) {
        return drawerRow(i).getCurrentTextColor() == main.getResources().getColor(R.color.nf_menu_selected_font_color);
    }

    private void pick(int i) {
        // The row view, position and id i go through the ListView's item-click listener, as a tap
        // would.
        drawer().performItemClick(drawer().getChildAt(i), i, i);
    }

    private String toolbarTitle() {
        return ((Toolbar) main.findViewById(R.id.nf_material_toolbar)).getTitle().toString();
    }

    private TextView message() {
        return (TextView) main.findViewById(R.id.no_data);
    }
}
