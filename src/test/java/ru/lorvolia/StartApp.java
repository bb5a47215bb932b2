/*
 * Walks the app from the launcher intent to NFMainActivity, following each started activity and
 * printing its class. It then waits for the feed, lays the window out at 480 by 800, and prints
 * the toolbar title, the drawer entries and the visible feed texts. Next it taps the first row and
 * prints the article's header, each body block by kind and the read-more texts. Each photo or
 * video block is tapped and the screen it opens is printed. The server is stopped in finally,
 * whether or not the walk succeeds.
 */
package ru.lorvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import newsapi.NewsApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.rambler.news_framework.NFMainActivity;
import ru.rambler.news_framework.R;

/**
 * The start command, not a test: brings up the news API stand-in on api_url_base's port, starts
 * the app as Android does (the manifest's launcher activity, then each activity it starts) and
 * prints the main screen. With -Drobolectric.graphicsMode=NATIVE it saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server reads stubs/news-data.json, the same file MainScreenTest compares the screen
        // against.
        NewsApiServer server = NewsApiServer.start(8080, new File("stubs/news-data.json"));
        try {
            Activity activity = AppTestSupport.start(AppTestSupport.launcherIntent());
            System.out.println("started " + activity.getClass().getName());
            // The splash and any other screens before the main one are passed one by one, printing
            // each class started.
            while (!(activity instanceof NFMainActivity)) {
                activity = AppTestSupport.followStarted(activity);
                System.out.println("started " + activity.getClass().getName());
            }
            final Activity main = activity;
            final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler_view);
            AppTestSupport.waitFor(() -> feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
            // An exact 480 by 800 measure and layout give the decor view and its children real
            // sizes; the bitmap below takes its width and height from them.
            main.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            main.getWindow().getDecorView().layout(0, 0, 480, 800);
            // The condition is always true, so this returns at waitFor's first check: one pass
            // after layout, not a wait for any state.
            AppTestSupport.waitFor(() -> true);

            Toolbar toolbar = (Toolbar) main.findViewById(R.id.nf_material_toolbar);
            System.out.println("title: " + toolbar.getTitle());
            // findViewById also matches the view itself, so this finds a list with
            // android.R.id.list at or inside the drawer; otherwise findList takes the first
            // ListView anywhere in the window.
            ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer).findViewById(android.R.id.list);
            if (drawer == null) {
                drawer = findList(main.getWindow().getDecorView());
            }
            System.out.println("drawer:");
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                System.out.println("  " + drawer.getAdapter().getItem(i));
            }
            System.out.println("feed:");
            // Only the feed's current children, the rows laid out on the 480 by 800 screen, are
            // printed, not every adapter item.
            for (int i = 0; i < feed.getChildCount(); i++) {
                System.out.println("  " + texts(feed.getChildAt(i)));
            }
            // The property is compared with the mode name, ignoring case. For PNG the quality
            // value 100 is ignored, since PNG is lossless.
            if (GraphicsMode.Mode.NATIVE.name().equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) {
                View root = main.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved target/start-screen.png");
            }

            // A tap on the first row opens its article; its first body photo opens the gallery,
            // its video's play button the video screen.
            feed.findViewHolderForAdapterPosition(0).itemView.performClick();
            final Activity article = AppTestSupport.followStarted(main);
            final ViewGroup body = (ViewGroup) article.findViewById(R.id.nf_article_container);
            AppTestSupport.waitFor(() -> body != null && body.getChildCount() > 0);
            System.out.println("article " + article.getClass().getSimpleName() + ": " + texts(article.findViewById(R.id.nf_article_header_root)));
            for (int i = 0; i < body.getChildCount(); i++) {
                View block = body.getChildAt(i);
                // The checks run in this order, so a block holding both a YouTube view and an
                // image counts as youtube; a block with none of the three views counts as text.
                String kind = block.findViewById(R.id.nf_youtube) != null ? "youtube"
                        : block.findViewById(R.id.nf_video_view) != null ? "video"
                        : block.findViewById(R.id.nf_image) != null ? "photo" : "text";
                System.out.println("  " + kind + " " + texts(block));
                if (kind.equals("photo") || kind.equals("video")) {
                    (kind.equals("photo") ? block : block.findViewById(R.id.nf_video_play)).performClick();
                    Activity opened = AppTestSupport.followStarted(article);
                    System.out.println("    tap -> " + opened.getClass().getSimpleName() + " " + texts(opened.getWindow().getDecorView()));
                }
            }
            System.out.println("  read more: " + texts(article.findViewById(R.id.nf_more_container)));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first in child order, checking the view itself first; returns the first ListView
     * found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first in child order. A TextView is kept only if it is VISIBLE and non-empty, but
     * container visibility is never checked, so a visible TextView inside a hidden container is
     * still collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
