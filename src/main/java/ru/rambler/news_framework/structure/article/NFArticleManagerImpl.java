/*
 * Builds and maintains the views of one article page and forwards lifecycle calls to the media
 * inside it. setupView must run first: it caches the title, date, body and "read more" containers
 * that inflate later fills. inflate resets all per-article state, then binds fonts, cover, title
 * and date, body items and related articles, in that order. Body items of text, header, photo,
 * video and YouTube types may each become one view appended to the body container. Inline video
 * and web views are kept in lists so resume, pause and destroy reach them, and FontSizeManager
 * rescales every registered text view by the font-size preference.
 */
package ru.rambler.news_framework.structure.article;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.androidquery.AQuery;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.rambler.news_framework.NFArticleActivity;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.NFGalleryActivity;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.Attribute;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.Text;
import ru.rambler.news_framework.structure.NFFragment;
import ru.rambler.news_framework.ui.ImageVH;
import ru.rambler.news_framework.ui.MoreVH;
import ru.rambler.news_framework.utils.DebugUtils;
import ru.rambler.news_framework.utils.ImageUtils;
import ru.rambler.news_framework.utils.LinksManager;
import ru.rambler.news_framework.utils.TypefaceHelper;
import ru.rambler.news_framework.utils.UIUtils;
import ru.rambler.news_framework.utils.Utils;
import ru.rambler.news_framework.utils.flurry.FlurryExtra;
import ru.rambler.video.NFVideoActivity;
import ru.rambler.video.NFWebView;
import ru.rambler.video.NFYouTubeHelper;

public class NFArticleManagerImpl implements NFArticleManager {
    protected static final String TAG = NFArticleManagerImpl.class.getName();

    /**
     * Position in milliseconds given to VideoView.seekTo, so 1000 is one second; used when an
     * inline video is prepared and again on every onResume.
     */
    private static final int VIDEO_SEEK = 1000;

    protected final Activity activity;
    protected final LayoutInflater inflater;
    protected final NFStyler styler;
    protected final LinksManager linksManager;
    protected final AQuery aq;

    protected ViewGroup contentRoot;
    protected ViewGroup bodyRoot;
    protected ViewGroup moreRoot;

    protected TextView title;
    protected TextView date;

    protected FullArticle item;
    protected int screenWidth;

    /**
     * Counts photos bound so far in the current article; each photo captures its own value as its
     * gallery position, and inflate resets it to 0.
     */
    protected int photoIndex = 0;

    /**
     * Only media that must follow the page lifecycle are listed here; videos that show a preview
     * image instead are never added.
     */
    protected final List<VideoView> videoViews = new ArrayList<VideoView>();
    protected final List<NFWebView> webViews = new ArrayList<NFWebView>();
    protected final FontSizeManager fontSizeManager = new FontSizeManager();

    public NFArticleManagerImpl(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.styler = NFCommonData.mainFactory.createArticleStyler();
        // Read once per manager. A tapped link whose URL contains this string opens inside the app
        // as a new article; an empty string turns that check off, so every link goes to the
        // default LinksManager handling.
        String hostDetectUrl = NFCommonData.resources.getString(R.string.nf_host_detect_url);
        linksManager = new LinksManager() {
            @Override
            protected void onHandleClick(TextView tv, String url, URLSpan span) {
                Log.v(NFArticleManagerImpl.TAG, String.format("onHandleClick() : %s", url));
                if (!hostDetectUrl.isEmpty() && url.contains(hostDetectUrl)) {
                    NFArticleActivity.open(activity, new ArticleInfo(url), null);
                } else {
                    super.onHandleClick(tv, url, span);
                }
            }
        };
        // One AQuery per activity, shared by every manager of that activity through AQueryHolder.
        aq = AQueryHolder.get(activity);
    }

    @Override
    public ViewGroup setupView(View root, NFFragment fragment) {
        // Returns the content wrapper as the view the caller shows; the fields stay null if the
        // layout lacks an id, and only title and date are null-checked later.
        contentRoot = (ViewGroup) root.findViewById(R.id.nf_article_content_wrapper);
        title = (TextView) root.findViewById(R.id.nf_article_title);
        date = (TextView) root.findViewById(R.id.nf_article_date);
        bodyRoot = (ViewGroup) root.findViewById(R.id.nf_article_container);
        moreRoot = (ViewGroup) root.findViewById(R.id.nf_more_container);
        return contentRoot;
    }

    @Override
    public void inflate(FullArticle item) {
        this.item = item;
        this.screenWidth = Utils.getScreenWidth();

        // Everything from the previous article is cleared first, so inflating the same manager
        // twice does not duplicate views; web views are destroyed before their references are
        // dropped, since after clear() no lifecycle call would reach them.
        photoIndex = 0;
        bodyRoot.removeAllViews();
        moreRoot.removeAllViews();
        videoViews.clear();
        for (NFWebView vv : webViews) {
            vv.destroy();
        }
        webViews.clear();
        fontSizeManager.close();
        // Title and date are registered again after close() so they scale with the body text.
        fontSizeManager.add(title);
        fontSizeManager.add(date);

        bindFonts();
        // The cover is bound before the body so an override can take the first photo out of
        // item.body before bindBody walks it.
        bindCover();
        bindTimeAndTitle();
        bindBody();
        bindReadMore();
    }

    @Override
    public void onResume() {
        // Inline videos return to VIDEO_SEEK, web views resume, and the font scale is reapplied in
        // case the preference changed while paused.
        for (VideoView vv : videoViews) {
            vv.seekTo(VIDEO_SEEK);
        }

        for (NFWebView vv : webViews) {
            vv.resume();
        }
        fontSizeManager.update();
    }

    @Override
    public void onPause() {
        stopVideosPlayback();
    }

    @Override
    public void onDestroy() {
        for (VideoView vv : videoViews) {
            vv.stopPlayback();
        }
        videoViews.clear();

        // Each web view stops loading and drops its children before destroy(); the lists are then
        // emptied so later lifecycle calls find nothing.
        for (NFWebView vv : webViews) {
            vv.stopLoading();
            vv.removeAllViews();
            vv.destroy();
        }
        webViews.clear();

        // Cancels AQuery requests, including image loads started by bindVideo and by subclasses.
        aq.ajaxCancel();
    }

    @Override
    public void notifyUpdate(boolean isCurrent) {
        // Pages that are not current pause their media, so only the visible page keeps playing.
        fontSizeManager.update();
        if (!isCurrent) {
            stopVideosPlayback();
        }
    }

    private void stopVideosPlayback() {
        for (VideoView vv : videoViews) {
            vv.pause();
        }

        for (NFWebView vv : webViews) {
            vv.pause();
        }
    }

    protected void bindFonts() {
        styler.setTitleStyle(title, item);
        styler.setDateStyle(date, item);
    }

    protected void bindCover() {

    }

    protected void bindTimeAndTitle() {
        if (title != null) {
            title.setText(Html.fromHtml(item.title));
        }

        if (date != null) {
            CharSequence time = styler.getFormattedDate(item);
            date.setText(time);
        }
    }

    protected void bindBody() {
        LinearLayout.LayoutParams lp = styler.createItemLayoutParams();
        LinearLayout.LayoutParams lpImage = styler.createImageLayoutParams();
        LinearLayout.LayoutParams lpMedia = styler.createVideoLayoutParams();
        // Each item is bound inside its own try block, so one failing item is logged and skipped
        // while the rest still render; the final update() scales every text view added during the
        // loop.
        for (final Text item : item.body) {
            try {
                bindBodyItem(item, lp, lpImage, lpMedia);
            } catch (Exception ex) {
                Log.e(TAG, "Error: ", ex);
            }
        }

        fontSizeManager.update();
    }

    private void bindBodyItem(final Text item, LinearLayout.LayoutParams lp,
                              LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpMedia) {
        View v = null;
        // The type checks are separate ifs; an item of any other type leaves v null and adds
        // nothing. Photos and media swap in their own layout params for lp.
        if (Text.TEXT.equals(item.type) || Text.HEADER.equals(item.type)) {
            v = bindText(item);
        }

        if (Text.PHOTO.equals(item.type)) {
            lp = lpImage;
            v = bindImage(item);
            // The first photo bound gets position 0, the next 1, and so on; with a subclass cover
            // that already took 0, the first body photo gets 1.
            final int position = photoIndex++;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFGalleryActivity.open(activity, NFArticleManagerImpl.this.item, position);
                }
            });
        }

        if (Text.VIDEO.equals(item.type)) {
            lp = lpMedia;
            v = bindVideo(item);
        }

        if (Text.YOUTUBE.equals(item.type)) {
            lp = lpMedia;
            v = bindYouTube(item);
        }

        if (v != null) {
            v.setLayoutParams(lp);
            bodyRoot.addView(v);
        }
    }

    /**
     * Returns null when the item's text is empty, so no empty row is added; otherwise links are
     * made tappable, header or text style is applied and the view is registered for font scaling.
     */
    protected TextView bindText(final Text item) {
        TextView tv = (TextView) inflater.inflate(R.layout.nf_item_text, null);
        tv.setLinksClickable(true);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        final Spanned str = makeSpannedText(item);
        if (str != null && str.length() != 0) {
            linksManager.setup(activity, tv, str);

            if (Text.HEADER.equals(item.type)) {
                styler.setHeaderStyle(tv, this.item);
            } else {
                styler.setTextStyle(tv, this.item);
            }
            fontSizeManager.add(tv);
        } else {
            tv = null;
        }

        return tv;
    }

    protected View bindYouTube(Text item) {
        View v = null;
        // The item's url is used as the id passed to NFYouTubeHelper; an empty one yields no view,
        // and a created web view is tracked for lifecycle calls.
        String id = item.url;
        if (!TextUtils.isEmpty(id)) {
            NFWebView webView = (NFWebView) inflater.inflate(R.layout.nf_item_youtube, null);
            v = webView;
            new NFYouTubeHelper().setup(activity, webView, id);
            webViews.add(webView);
        }
        return v;
    }

    /**
     * Turns plain text plus position/length attributes into HTML tags, then parses it. Returns
     * null for empty text.
     */
    private Spanned makeSpannedText(final Text item) {
        Spanned str;
        String text = item.text;
        if (TextUtils.isEmpty(text)) {
            str = null;
        } else {
            StringBuilder sb = new StringBuilder(text);

            List<Attribute> attrs = item.attrs;
            // Sorts the item's own list in place, highest position first, so tags inserted at
            // later offsets never shift the offsets of attributes still to be processed.
            Collections.sort(attrs, new Comparator<Attribute>() {
                @Override
                public int compare(Attribute lhs, Attribute rhs) {
                    return rhs.position - lhs.position; // invert position
                }
            });

            try {
                for (Attribute attr : attrs) {
                    String style = attr.style;
                    int start = attr.position;
                    int end = attr.position + attr.length;
                    String url = attr.url;

                    // Compared with the builder's current length, which already includes tags
                    // inserted at later offsets. An out-of-range attribute stops the loop, so it
                    // and all attributes before it are left unstyled.
                    if (end > sb.length()) {
                        Log.e(TAG, String.format("incorrect index [%s] at [%s] => [%s]",
                                end, this.item.title, text)
                        );
                        break;
                    }

                    // Within one attribute the closing tag goes in first, for the same offset
                    // reason. Example: "Hello world" with bold at 0, length 5 and italic at 6,
                    // length 5 gives "Hello <i>world</i>", then "<b>Hello</b> <i>world</i>". Links
                    // with an empty url and unknown styles add nothing.
                    switch (style) {
                        case Attribute.STYLE_LINK:
                            if (!url.isEmpty()) {
                                sb.insert(end, "</a>");
                                sb.insert(start, String.format("<a href='%s'>", url));
                            }
                            break;
                        case Attribute.STYLE_BOLD:
                            sb.insert(end, "</b>");
                            sb.insert(start, "<b>");
                            break;
                        case Attribute.STYLE_ITALIC:
                            sb.insert(end, "</i>");
                            sb.insert(start, "<i>");
                            break;
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "Error: ", ex);
            }

            String ret = styler.prepareText(sb.toString());
            str = Html.fromHtml(ret);
        }
        return str;
    }

    /**
     * Always returns a view, so the caller can attach a click listener without a null check; the
     * description and source views are registered for font scaling.
     */
    protected View bindImage(Text item) {
        View v = inflater.inflate(R.layout.nf_item_image, null);

        ImageVH vh = new ImageVH(v);
        fontSizeManager.add(vh.description);
        fontSizeManager.add(vh.source);
        vh.setDescription(item.text);
        vh.setSource(item.source);

        vh.loadImage(item.url, screenWidth, item.text, item.source);

        return v;
    }

    /**
     * Returns null when the item has no url. Without a preview url the VideoView gets the path, is
     * positioned at VIDEO_SEEK and is tracked; with one, the VideoView is hidden and only the
     * preview image is loaded. Either way the play button opens NFVideoActivity with the path.
     */
    protected View bindVideo(Text item) {
        View v = null;
        final String videoPath = item.url;
        String previewUrl = item.previewUrl;
        if (TextUtils.isEmpty(videoPath)) {
            v = null;
        } else {
            v = inflater.inflate(R.layout.nf_item_video, null);
            ImageView preview = (ImageView) v.findViewById(R.id.nf_video_preview);
            View play = v.findViewById(R.id.nf_video_play);
            final VideoView videoView = (VideoView) v.findViewById(R.id.nf_video_view);

            if (TextUtils.isEmpty(previewUrl)) {
                videoView.setMediaController(null);
                videoView.setVideoPath(videoPath);
                videoView.seekTo(VIDEO_SEEK);
                videoViews.add(videoView);
            } else {
                UIUtils.setVisibility(videoView, false);
                ImageUtils.load(aq, preview, previewUrl, screenWidth);
            }

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFVideoActivity.open(activity, videoPath);
                }
            });
        }
        return v;
    }

    /**
     * Adds one row per related article to moreRoot; tapping a row opens that article with the
     * activity title. The container is shown only when the list is non-empty, and the holders are
     * returned for subclasses, since inflate ignores them.
     */
    protected List<MoreVH> bindReadMore() {
        List<MoreVH> views = new ArrayList<MoreVH>();
        for (final FullArticle it : item.more) {
            MoreVH vh = new MoreVH();

            CharSequence time = styler.getFormattedDate(it);
            vh.time.setText(time);
            vh.title.setText(it.title);
            TypefaceHelper.get().serif(vh.time, Typeface.BOLD);
            styler.setTextStyle(vh.title, it);
            UIUtils.setVisibility(vh.separator, true);

            View v = vh.itemView;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NFArticleActivity.open(activity, it, activity.getTitle());
                }
            });

            views.add(vh);
            moreRoot.addView(v);
        }

        UIUtils.setVisibility(moreRoot, !item.more.isEmpty());
        return views;
    }

    private static class AQueryHolder {
        /**
         * Weak keys let an entry go once its activity is collected. The AQuery holds its activity,
         * so it is held weakly too; the managers keep it alive.
         */
        private static final Map<Activity, WeakReference<AQuery>> cache = Collections.synchronizedMap(
                new WeakHashMap<Activity, WeakReference<AQuery>>());

        public static AQuery get(Activity activity) {
            WeakReference<AQuery> ref = cache.get(activity);
            AQuery ret = ref != null ? ref.get() : null;
            // A new AQuery is created when the activity has no entry or its weak reference was
            // cleared.
            if (ret == null) {
                ret = new AQuery(activity);
                cache.put(activity, new WeakReference<AQuery>(ret));
            }
            return ret;
        }
    }

    /**
     * Records each text view's size at registration as its base, in pixels divided by display
     * density. update() sets base times the preference scale: a 32 px view at density 2 has base
     * 16, and scale 1.25 sets 20. close() forgets all views without changing them.
     */
    protected static class FontSizeManager implements Closeable {
        /**
         * Static, so one publisher thread is shared by every manager.
         */
        private static volatile FlurryScalePublisher flurryPublisher;

        private final List<TextView> textViews = new ArrayList<TextView>();
        private final Map<TextView, Float> textFontSizes = new HashMap<TextView, Float>();
        private final float density = NFCommonData.resources.getDisplayMetrics().density;

        public void add(TextView tv) {
            if (tv != null) {
                textViews.add(tv);
                float textSize = tv.getTextSize() / density;
                textFontSizes.put(tv, textSize);
            }
        }

        public void update() {
            float scale = NFCommonData.prefs.getFontSizeScale();
            for (TextView tv : textViews) {
                Float size = textFontSizes.get(tv);
                if (size != null) {
                    float newSize = scale * size;
                    float oldSize = tv.getTextSize() / density; // to minimize updates
                    // Only views whose size actually changes are reset; each change also makes
                    // sure a publisher thread is running and pushes the current scale to it, which
                    // moves its deadline forward.
                    if (newSize != oldSize) {
                        tv.setTextSize(newSize);

                        if (flurryPublisher == null || !flurryPublisher.isAlive()) {
                            flurryPublisher = new FlurryScalePublisher();
                            flurryPublisher.start();
                        }
                        flurryPublisher.updateScale(scale);
                    }
                }
            }
        }

        @Override
        public void close() {
            textViews.clear();
            textFontSizes.clear();
        }
    }


    /**
     * Debounces analytics for the font scale: it polls every 500 ms and logs the latest scale
     * once, when 5000 ms have passed since the last updateScale, then ends. Updates at 0 and 3000
     * ms log once, at the first poll at or after 8000 ms.
     */
    private static class FlurryScalePublisher extends Thread {
        private static final int TIME_DELAY = 5000;
        private volatile float scale;
        private volatile long time;

        @Override
        public void run() {
            while (true) {
                DebugUtils.sleep(500);
                long now = getNow();
                if (now >= time) {
                    FlurryExtra.logEvent(FlurryExtra.EventId.PREFERRED_FONT,
                            "scale", String.valueOf(scale));
                    return;
                }
            }
        }

        public void updateScale(float scale) {
            this.scale = scale;
            this.time = getNow() + TIME_DELAY;
        }

        private long getNow() {
            return System.currentTimeMillis();
        }
    }
}
