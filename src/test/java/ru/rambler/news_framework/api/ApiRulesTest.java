/*
 * Unit rules of the API layer, checked without the UI. The two JSON parsers are fed inline
 * payloads and must read fields, turn "null" strings and missing fields into defaults, convert
 * timestamps to milliseconds, and raise APIError on an error object or bad item.
 * HttpCachedContentLoader is pointed at a local JDK HttpServer that records its auth headers and
 * refuses with 403. ParamsBuilder query strings and DateTimeUtils conversions and formats are
 * checked directly.
 */
package ru.rambler.news_framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;

import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.content_loader.HttpCachedContentLoader;
import ru.rambler.news_framework.api.parser.ArticlesParser;
import ru.rambler.news_framework.api.parser.FullArticleParser;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.model.types.IconType;
import ru.rambler.news_framework.utils.DateTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {

    @Test
    public void listParserReadsItemsAndNullStringsAndFailsOnAnErrorObjectOrAMissingId() throws Exception {
        // The first item sets every field and the second only id and type, to show the defaults.
        List<Article> list = new ArticlesParser().parseJson("{\"list\":["
                + "{\"id\":\"a\",\"title\":\"A &amp; B\",\"timestamp\":1749545400,\"subtitle\":\"null\",\"type\":\"big_image\","
                + "\"icon\":\"video\",\"image\":{\"url\":\"u\",\"text\":\"NULL\"},\"topics\":[{\"id\":\"city\",\"title\":\"Город\"}]},"
                + "{\"id\":\"b\",\"type\":\"other\"}]}");
        Article a = list.get(0);
        // HTML entities are unescaped, seconds become milliseconds, and "null" in any case becomes
        // an empty string.
        assertEquals("A & B|1749545400000|big_image|video|u||", a.title + "|" + a.timestamp + "|" + a.type + "|" + a.iconType
                + "|" + a.image.url + "|" + a.image.text + "|" + a.subtitle);
        assertEquals("city Город", a.topics.get(0).id + " " + a.topics.get(0).title);
        // An unknown type falls back to NO_IMAGE, a missing icon to NONE, and a missing title to
        // "".
        assertEquals(ContentType.NO_IMAGE, list.get(1).type);
        assertEquals(IconType.NONE, list.get(1).iconType);
        assertEquals("", list.get(1).title);

        // An error object gives its description. An item without an id, or empty input, gives an
        // APIError with an empty description, while "{}" is simply an empty list.
        assertEquals("Раздел не найден", parseError("{\"error\":{\"code\":404,\"description\":\"Раздел не найден\"}}", false));
        assertEquals("", parseError("{\"list\":[{\"id\":\"a\"},{\"title\":\"no id\"}]}", false));
        assertEquals("", parseError("", false));
        assertTrue(new ArticlesParser().parseJson("{}").isEmpty());
    }

    @Test
    public void articleParserReadsAttributesOnlyOnTextAndCopiesPhotosFromTheBody() throws Exception {
        FullArticle article = new FullArticleParser().parseJson("{\"content\":{\"id\":\"a\",\"title\":\"T\",\"timestamp\":1749545400,"
                + "\"comments\":{\"count\":3,\"url\":\"c\"},\"topics\":[{\"id\":\"t\",\"title\":\"Topic\"}],\"body\":["
                + "{\"type\":\"text\",\"text\":\"Bold link\",\"attributes\":[{\"position\":0,\"length\":4,\"style\":\"bold\",\"url\":\"x\"},"
                + "{\"position\":5,\"length\":4,\"style\":\"link\",\"url\":\"l\"}]},"
                + "{\"type\":\"header\",\"text\":\"H\",\"attributes\":[{\"position\":0,\"length\":1,\"style\":\"bold\"}]},"
                + "{\"type\":\"photo\",\"url\":\"p1\",\"text\":\"null\",\"preview_url\":\"pv\",\"source\":\"s\"},"
                + "{\"type\":\"video\",\"url\":\"v\",\"preview_url\":\"vp\"},"
                + "{\"type\":\"photo\",\"url\":\"p2\"}],"
                + "\"more\":[{\"id\":\"m\",\"title\":\"M\",\"timestamp\":1749545000}]}}");
        assertEquals("T 1749545400000 3 c Topic", article.title + " " + article.timestamp + " " + article.commentsCount + " "
                + article.commentsUrl + " " + article.topics.get(0).title);
        assertEquals(5, article.body.size());
        // The url is kept only on the link attribute, so the bold one prints an empty url, giving
        // the double space.
        assertEquals("0+4 bold  5+4 link l ", attributes(article, 0));
        // Attributes on a header block are dropped; only text blocks keep them.
        assertEquals("", attributes(article, 1));
        assertEquals("vp", article.body.get(3).previewUrl);
        // The two photo blocks are also copied into the photo list, and the video between them is
        // not.
        assertEquals(2, article.photos.size());
        assertEquals("p1 pv s ", article.photos.get(0).url + " " + article.photos.get(0).previewUrl + " "
                + article.photos.get(0).source + " " + article.photos.get(0).text);
        assertEquals("p2", article.photos.get(1).url);
        assertEquals("m M 1749545000000", article.more.get(0).id + " " + article.more.get(0).title + " " + article.more.get(0).timestamp);

        assertEquals("Статья не найдена", parseError("{\"error\":{\"code\":404,\"description\":\"Статья не найдена\"}}", true));
        // A reply without "content" fails like an error object but with an empty description.
        assertEquals("", parseError("{\"list\":[]}", true));
    }

    @Test
    public void requestsCarryTheKeyAndTheMd5OfTimestampAndSaltAndARefusalBecomesTheErrorJson() throws Exception {
        // Filled on the server's thread with the first value of each auth header.
        Map<String, String> got = new HashMap<>();
        // Port 0 picks a free loopback port.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            for (String name : new String[] {"X-Auth-Key", "X-Auth-Timestamp", "X-Auth-Token"}) {
                got.put(name, ex.getRequestHeaders().getFirst(name));
            }
            // A length of -1 sends the 403 with no body.
            ex.sendResponseHeaders(403, -1);
            ex.close();
        });
        http.start();
        try {
            Resources res = RuntimeEnvironment.getApplication().getResources();
            long before = System.currentTimeMillis();
            String answer = new HttpCachedContentLoader(new RequestBuilder()
                    .url("http://127.0.0.1:" + http.getAddress().getPort() + "/menu")).get();
            long timestamp = Long.parseLong(got.get("X-Auth-Timestamp"));
            // The timestamp header runs api_config_timeout seconds ahead of the clock, so it must
            // lie within that offset of the time around the request.
            long ahead = res.getInteger(R.integer.api_config_timeout) * 1000L;
            assertTrue(timestamp >= before + ahead && timestamp <= System.currentTimeMillis() + ahead);
            assertEquals(res.getString(R.string.api_config_auth_key), got.get("X-Auth-Key"));
            // The token is the MD5 of the decimal timestamp followed by the salt, as lowercase hex
            // zero-padded to 32 digits; BigInteger(1, …) keeps it positive.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((timestamp + res.getString(R.string.api_config_salt)).getBytes("UTF-8"));
            assertEquals(String.format("%032x", new BigInteger(1, md5)), got.get("X-Auth-Token"));

            // On a refusal the loader returns error JSON instead of throwing. It carries the
            // error_msg text and the HTTP code.
            JSONObject error = new JSONObject(answer).getJSONObject("error");
            assertEquals(res.getString(R.string.error_msg) + " 403", error.getString("description") + " " + error.getString("code"));
        } finally {
            // Stops the server even when an assertion fails, so the port is freed.
            http.stop(0);
        }
    }

    @Test
    public void paramsBuilderStartsWithAQuestionMarkOnlyOnce() {
        // Each content type adds <type>_n and <type>_m. The first parameter uses "?" unless the
        // base already has one, and later ones use "&".
        assertEquals("u?big_image_n=10&big_image_m=0&urgent_n=2&urgent_m=5",
                new ParamsBuilder("u").add(ContentType.BIG_IMAGE, 10, 0).add(ContentType.URGENT, 2, 5).build());
        assertEquals("u?a=1&no_image_n=1&no_image_m=2", new ParamsBuilder("u?a=1").add(ContentType.NO_IMAGE, 1, 2).build());
    }

    @Test
    public void timestampsInSecondsBecomeMillisAndOnlyTodaysDateIsSkipped() {
        long june = 1749545400000L;
        // Seconds and milliseconds both come out as the same millisecond value.
        assertEquals(june, DateTimeUtils.getTimestamp(1749545400L));
        assertEquals(june, DateTimeUtils.getTimestamp(june));

        // Under Robolectric, Android's clock (which "today" follows) is not the JVM's.
        long now = ShadowSystem.currentTimeMillis();
        String nowTime = new SimpleDateFormat("HH:mm").format(new Date(now));
        // For the current time, both formats with the flag set show only HH:mm. Without the flag,
        // formatDT puts a prefix and ", " before the time.
        assertEquals(nowTime, DateTimeUtils.formatDT(now, true));
        assertEquals(nowTime, DateTimeUtils.formatTDY(now, true));
        assertTrue(DateTimeUtils.formatDT(now, false).endsWith(", " + nowTime));

        String time = new SimpleDateFormat("HH:mm").format(new Date(june));
        String dt = DateTimeUtils.formatDT(june, true);
        String tdy = DateTimeUtils.formatTDY(june, true);
        // For an earlier day, formatDT puts the date before ", time", and formatTDY puts the time
        // first and includes the year.
        assertTrue(dt, dt.endsWith(", " + time) && dt.length() > time.length() + 2);
        assertTrue(tdy, tdy.startsWith(time + ", ") && tdy.contains("2025"));
    }

    /**
     * The trailing return is never reached, because fail throws AssertionError, which this catch
     * does not take.
     */
    private static String parseError(String json, boolean article) {
        try {
            if (article) {
                new FullArticleParser().parseJson(json);
            } else {
                new ArticlesParser().parseJson(json);
            }
            fail("no APIError for " + json);
        } catch (APIError e) {
            return e.getDescription();
        }
        return null;
    }

    /**
     * Prints each attribute as "position+length style url ", so a missing url shows as empty.
     */
    private static String attributes(FullArticle article, int block) {
        StringBuilder out = new StringBuilder();
        for (ru.rambler.news_framework.model.Attribute a : article.body.get(block).attrs) {
            out.append(a.position).append('+').append(a.length).append(' ').append(a.style).append(' ').append(a.url).append(' ');
        }
        return out.toString();
    }
}
