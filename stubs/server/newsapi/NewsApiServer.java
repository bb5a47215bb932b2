// Stand-in for the Lorvolia news API server, which can't be had. It serves the menu, the paged
// section lists, the articles and one placeholder image, all computed from a JSON data file
// (stubs/news-data.json), in the JSON the app's parsers read.
package newsapi;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * GET /menu, GET /list/&lt;section id&gt;/&lt;page&gt;, GET /content?id=&lt;article id or its number&gt;
 * need the X-Auth-* headers; GET /img/&lt;anything&gt;.png answers the placeholder PNG to anyone.
 * Usage: java newsapi.NewsApiServer [port, default 8080] [data file, default stubs/news-data.json]
 */
public class NewsApiServer {

	static final String AUTH_KEY = "lorvolia-local-key";
	static final String SALT = "lorvolia-local-salt";
	static final int PAGE_SIZE = 10;

	private static final Pattern NUMBER = Pattern.compile("(\\d+)\\D*$");

	private final HttpServer http;
	private final JSONArray sections;
	private final byte[] placeholder;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File data = new File(args.length > 1 ? args[1] : "stubs/news-data.json");
		NewsApiServer server = start(port, data);
		System.out.println("News API stand-in at " + server.getBaseUrl());
	}

	/**
	 * Port 0 takes a free one. The placeholder PNG is read from placeholder.png beside the data file.
	 */
	public static NewsApiServer start(int port, File dataFile) throws IOException {
		return new NewsApiServer(port, dataFile);
	}

	private NewsApiServer(int port, File dataFile) throws IOException {
		try {
			sections = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), UTF_8)).getJSONArray("sections");
		} catch (JSONException e) {
			throw new IOException("Bad data file " + dataFile, e);
		}
		placeholder = Files.readAllBytes(new File(dataFile.getAbsoluteFile().getParentFile(), "placeholder.png").toPath());
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Headers request = ex.getRequestHeaders();
			if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", placeholder);
				return;
			}
			if (!authorized(request)) {
				sendJson(ex, 403, error(403, "Wrong X-Auth-Key or X-Auth-Token"));
				return;
			}
			// Image links point back at this server, as the client reached it.
			String host = request.getFirst("Host");
			String base = host != null ? "http://" + host + "/" : getBaseUrl();
			String[] parts = path.split("/");
			JSONObject answer;
			if (path.equals("/menu")) {
				answer = menu(base);
			} else if (parts.length == 4 && parts[1].equals("list")) {
				answer = list(parts[2], Integer.parseInt(parts[3]), base);
			} else if (path.equals("/content")) {
				answer = content(param(ex.getRequestURI().getRawQuery(), "id"), base);
			} else {
				sendJson(ex, 404, error(404, "Unknown request " + path));
				return;
			}
			// API errors (unknown section or article) go out with 200, so the app shows their text.
			byte[] body = answer.toString().getBytes(UTF_8);
			String etag = "\"" + md5(body) + "\"";
			ex.getResponseHeaders().set("ETag", etag);
			if (etag.equals(request.getFirst("If-None-Match"))) {
				ex.sendResponseHeaders(304, -1);
			} else {
				send(ex, 200, "application/json; charset=utf-8", body);
			}
		} catch (JSONException | RuntimeException e) {
			sendJson(ex, 500, error(500, String.valueOf(e)));
		} finally {
			ex.close();
		}
	}

	/**
	 * The token is the MD5 hex of X-Auth-Timestamp followed by the salt, as HttpCachedContentLoader makes it.
	 */
	private static boolean authorized(Headers request) {
		String timestamp = request.getFirst("X-Auth-Timestamp");
		return AUTH_KEY.equals(request.getFirst("X-Auth-Key")) && timestamp != null
				&& md5((timestamp + SALT).getBytes(UTF_8)).equals(request.getFirst("X-Auth-Token"));
	}

	private JSONObject menu(String base) throws JSONException {
		JSONArray menu = new JSONArray();
		for (int i = 0; i < sections.length(); i++) {
			JSONObject s = sections.getJSONObject(i);
			menu.put(new JSONObject()
					.put("id", s.getString("id"))
					.put("title", s.getString("title"))
					.put("type", s.optString("type"))
					.put("image", link(base, s.optString("image"))));
		}
		return new JSONObject().put("menu", menu);
	}

	/**
	 * Page n holds articles n*PAGE_SIZE up to the next page; past the end the list is empty.
	 */
	private JSONObject list(String sectionId, int page, String base) throws JSONException {
		JSONObject section = null;
		for (int i = 0; i < sections.length(); i++) {
			if (sections.getJSONObject(i).getString("id").equals(sectionId)) {
				section = sections.getJSONObject(i);
			}
		}
		if (section == null) {
			return error(404, "Раздел не найден: " + sectionId);
		}
		JSONArray articles = section.getJSONArray("articles");
		JSONArray list = new JSONArray();
		for (int i = page * PAGE_SIZE; i < (page + 1) * PAGE_SIZE && i < articles.length(); i++) {
			JSONObject a = articles.getJSONObject(i);
			JSONObject item = header(a)
					.put("subtitle", a.optString("subtitle"))
					.put("type", a.getString("type"))
					.put("icon", a.optString("icon"));
			JSONObject image = a.optJSONObject("image");
			if (image != null) {
				item.put("image", new JSONObject()
						.put("url", link(base, image.getString("url")))
						.put("text", image.optString("text"))
						.put("source", image.optString("source")));
			}
			item.put("topics", topics(a));
			list.put(item);
		}
		return new JSONObject().put("list", list);
	}

	private JSONObject content(String id, String base) throws JSONException {
		JSONObject a = article(id);
		if (a == null) {
			return error(404, "Статья не найдена: " + id);
		}
		JSONObject content = header(a).put("source", a.optString("source"));
		if (a.has("comments")) {
			content.put("comments", a.getJSONObject("comments"));
		}
		content.put("topics", topics(a));

		JSONArray body = new JSONArray();
		JSONArray blocks = a.optJSONArray("body");
		for (int i = 0; blocks != null && i < blocks.length(); i++) {
			JSONObject block = new JSONObject(blocks.getJSONObject(i).toString());
			// Photo urls and previews are image paths on this server; video urls and YouTube ids stay as given.
			if ("photo".equals(block.getString("type"))) {
				block.put("url", link(base, block.getString("url")));
			}
			if (block.has("preview_url")) {
				block.put("preview_url", link(base, block.getString("preview_url")));
			}
			body.put(block);
		}
		content.put("body", body);

		JSONArray more = new JSONArray();
		JSONArray moreIds = a.optJSONArray("more");
		for (int i = 0; moreIds != null && i < moreIds.length(); i++) {
			JSONObject m = article(moreIds.getString(i));
			if (m != null) {
				more.put(header(m).put("source", m.optString("source")));
			}
		}
		content.put("more", more);
		return new JSONObject().put("content", content);
	}

	/**
	 * Finds an article by its id (its web address) or by the number in it, e.g. "12345" for
	 * http://news.lorvolia.example/news_s12345.shtml.
	 */
	private JSONObject article(String id) throws JSONException {
		String number = number(id);
		for (int i = 0; i < sections.length(); i++) {
			JSONArray articles = sections.getJSONObject(i).getJSONArray("articles");
			for (int j = 0; j < articles.length(); j++) {
				JSONObject a = articles.getJSONObject(j);
				String articleId = a.getString("id");
				if (articleId.equals(id) || number(articleId).equals(number)) {
					return a;
				}
			}
		}
		return null;
	}

	private static String number(String id) {
		Matcher m = NUMBER.matcher(id);
		return m.find() ? m.group(1) : id;
	}

	private static JSONObject header(JSONObject a) throws JSONException {
		return new JSONObject()
				.put("id", a.getString("id"))
				.put("title", a.getString("title"))
				.put("timestamp", a.getLong("timestamp"));
	}

	private static JSONArray topics(JSONObject a) {
		JSONArray topics = a.optJSONArray("topics");
		return topics != null ? topics : new JSONArray();
	}

	private static String link(String base, String path) {
		return path.isEmpty() || path.startsWith("http") ? path : base + path;
	}

	private static JSONObject error(int code, String description) {
		return new JSONObject(Map.of("error", Map.of("code", code, "description", description)));
	}

	private static String param(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), UTF_8);
				}
			}
		}
		return "";
	}

	private static String md5(byte[] data) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void sendJson(HttpExchange ex, int code, JSONObject json) throws IOException {
		send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}
}
