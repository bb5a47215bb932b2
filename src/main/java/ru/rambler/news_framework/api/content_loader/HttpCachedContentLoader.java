/*
 * Loads a URL's body as a UTF-8 string over HTTP and signs each request with timestamped auth
 * headers. get() wraps getImpl(), which first asks the network and forces revalidation, then reads
 * the stored entry from the shared HttpResponseCache, and finally builds an error JSON carrying
 * the last HTTP status. Any failure inside get is logged and returns null rather than being
 * thrown. During each call a local header map collects the auth headers sent and the caching
 * headers received.
 */
package ru.rambler.news_framework.api.content_loader;

import android.content.Context;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CacheResponse;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.IOUtils;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.api.RequestBuilder;
import ru.rambler.news_framework.utils.CacheManager;

public class HttpCachedContentLoader implements NFContentLoader {

    private static final String TAG = HttpCachedContentLoader.class.getName();
    /**
     * Timeouts in milliseconds: 10 s to connect and 20 s between reads.
     */
    private static final int TIMEOUT_CONNECTION = 10000;
    private static final int TIMEOUT_SOCKET = 20000;
    private static final String UTF_8 = "UTF-8";

    private RequestBuilder builder;

    public HttpCachedContentLoader( RequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String get() {
        String ret = null;

        try {
            ret = getImpl();
        } catch( Throwable e) {
            Log.e( TAG, "Error: ", e);
        }

        return ret;
    }

    /**
     * Tries the network first, then the http cache, and falls back to an error json.
     */
    private String getImpl() {
        InputStream is = null;
        Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
        // Mutable holder that lets getActualInputStream report the status back; it stays 0 if no
        // response arrives before a failure.
        AtomicInteger responseCode = new AtomicInteger();
        String ret = null;

        try {
            is = getActualInputStream( headers, responseCode);
            // A null stream means the server answered 304, so control falls through to the cache
            // lookup.
            if( is != null) {
                ret = read( is);
                // An empty body also counts as failure, so the cache is tried next.
                if( ! TextUtils.isEmpty( ret)) {
                    return ret;
                }
            }
            Log.d( TAG, "Actual input stream is empty");
        } catch( Exception e) {
            Log.e( TAG, "Error get actual");
        }   finally {
            IOUtils.closeQuietly( is);
            CacheManager.flush();
        }

        try {
            is = getCachedInputStream( null);
            if( is != null) {
                ret = read( is);
                if( ! TextUtils.isEmpty( ret)) {
                    return ret;
                }
            }
            Log.d( TAG, "Cached input stream is empty");
        } catch( Exception e) {
            Log.e( TAG, "Error get cached");
        } finally {
            IOUtils.closeQuietly( is);
        }

        // Reached only when neither network nor cache gave text. With status 500 it yields
        // {"error": {"description": "<error_msg text>", "code": "500"}}, and with no response the
        // code is "0".
        ret = makeErrorResponse( responseCode);
        return ret;
    }

    private String makeErrorResponse(AtomicInteger responseCode) {
        Resources res = NFCommonData.resources;
        String desc = res.getString( R.string.error_msg);
        // The description is inserted as is, so the error_msg resource must not contain double
        // quotes or backslashes for the result to stay valid JSON.
        String json = "{\"error\": {\"description\": \"%s\", \"code\": \"%s\"}}";
        return String.format( json, desc, responseCode.get());
    }

    /**
     * Uses the same chunked copy as read, but returns the raw bytes without decoding them.
     */
    protected byte[] readBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte [1024];
        int read = 0;
        while( (read = is.read( buf)) != -1) {
            out.write( buf, 0, read);
        }
        return out.toByteArray();
    }

    protected String read(InputStream is) throws IOException {
        String ret = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte [1024];
        int read = 0;
        while( (read = is.read( buf)) != -1) {
            out.write( buf, 0, read);
        }
        // Decoding happens once, after all 1 KB chunks are joined, so a multi-byte UTF-8 character
        // split across two chunks still decodes correctly.
        ret = out.toString( UTF_8);
        return ret;
    }

    /**
     * Returns null when the server answers 304 (not modified).
     */
    private InputStream getActualInputStream(
            Map<String, List<String>> headers, AtomicInteger responseCode) throws IOException{
    	
    	String path = builder.getUrl();


        Log.d(TAG, String.format("GET ACTUAL: %s", path));
        URL url = new URL( path);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();

        conn.setConnectTimeout( TIMEOUT_CONNECTION);
        conn.setReadTimeout( TIMEOUT_SOCKET);
        // Caching lets the installed HttpResponseCache store the response, while max-age=0 makes
        // every request revalidate with the server, which may then answer 304.
        conn.setUseCaches( true);
        conn.addRequestProperty("Cache-Control", "max-age=0");
        conn.addRequestProperty("Accept-encoding", "gzip");

        // Auth headers must be set before connect(), because request properties cannot be changed
        // once the connection is open.
        new HeadersHelper( NFCommonData.context, conn, headers).run();
         
        conn.connect();

        responseCode.set( conn.getResponseCode());

        Log.v(TAG, String.format("Response code: %s", responseCode));

        Map<String, List<String>> headersMap = conn.getHeaderFields();
        for (Iterator<Map.Entry<String, List<String>>> itr = headersMap.entrySet().iterator(); itr.hasNext();) {
            Map.Entry<String, List<String>> entry = itr.next();
            String key = entry.getKey();
            List<String> values = entry.getValue();
            for (Iterator<String> iter = values.iterator(); iter.hasNext();) {
                String value = iter.next();
                // Only these three caching headers are copied, and the names must match exactly,
                // so a header sent as "ETag" is not recorded.
                if( "Cache-Control".equals( key) || "Etag".equals( key) || "Last-Modified".equals( key)) {
                    synchronized (headers) {
                        List<String> list = headers.get( key);
                        // The first value for a key creates a new list and puts it in the map;
                        // later values for the same key are appended to it.
                        if( list == null) {
                            list = new ArrayList<String>();
                        }
                        list.add( value);
                        headers.put( key, list);
                    }
                }
            }
        }

        // On 304 no body is read here; getImpl then takes the cached copy instead.
        return responseCode.get() == 304 ? null : conn.getInputStream();
    }

    /**
     * Looks up the stored response by URI and GET method. It returns null when no cache is
     * installed, when there is no entry, or when the URL cannot be parsed, since exceptions are
     * logged and swallowed.
     */
    private InputStream getCachedInputStream( Map<String, List<String>> headers) {
        InputStream ret = null;
        try {
            HttpResponseCache cache = CacheManager.get();
            if( cache != null) {

            	String path = builder.getUrl();

                Log.d(TAG, String.format("GET CACHED: %s", path));

                URI uri = new URI( path);
                CacheResponse resp = cache.get( uri, "GET", null);
                if( resp != null) {
                    ret = resp.getBody();
                }
            }
        } catch( Exception e) {
            Log.e( TAG, "Error: ", e);
            ret = null;
        }
        return ret;
    }

    @Override
    public String getUrl() {
        return builder.getUrl();
    }

    /**
     * Adds the X-Auth-* headers to the connection and records them in the headers map.
     */
    private static class HeadersHelper implements Runnable {

        private static final String MD_5 = "MD5";
        private static final String X_AUTH_KEY = "X-Auth-Key";
        private static final String X_AUTH_TIMESTAMP = "X-Auth-Timestamp";
        private static final String X_AUTH_TOKEN = "X-Auth-Token";
        private final HttpURLConnection conn;
        private final Map<String, List<String>> headers;
        private final Resources res;

        private HeadersHelper(Context context, HttpURLConnection conn, Map<String, List<String>> headers) {
            this.conn = conn;
            this.headers = headers;
            this.res = context.getResources();
        }

        @Override
        public void run() {

            String appKey = res.getString( R.string.api_config_auth_key);
            String salt = res.getString( R.string.api_config_salt);
            int timeout = res.getInteger( R.integer.api_config_timeout);
            long timestamp = getXAuthTimestamp( timeout);
            // The token is derived from the timestamp and the salt; only the timestamp and the
            // token are sent, never the salt.
            String token = getXAuthToken( timestamp, salt);

            addHeader( X_AUTH_KEY, appKey);
            addHeader( X_AUTH_TIMESTAMP, String.valueOf( timestamp));
            addHeader( X_AUTH_TOKEN, token);
        }

        /**
         * setRequestProperty replaces any earlier value on the connection, while the map keeps
         * every value ever added under the key.
         */
        private void addHeader(String key, String value) {
            conn.setRequestProperty( key, value);
            synchronized (headers) {
                List<String> list = headers.get( key);
                if( list == null) {
                    list = new ArrayList<String>();
                }
                list.add( value);
                headers.put(key, list);
            }       
        }

        private long getXAuthTimestamp( int timeoutInSec) {
            // This is an expiry moment, not the current time. For example, with now = 1,000,000 ms
            // and a timeout of 60 s it gives 1,060,000.
            return System.currentTimeMillis() + timeoutInSec * 1000;
        }

        /**
         * Token is the MD5 hex of the timestamp followed by the salt.
         */
        private String getXAuthToken(long timestamp, String salt) {
            // The decimal timestamp is followed directly by the salt, so 1060000 with salt S is
            // hashed as "1060000S".
            String value = timestamp + salt;

            String md5 = null;
            try {
                md5 = getMD5( value);
            } catch( Exception e) {
                Log.e( TAG, "Error: ", e);
                // If hashing fails, the token header is sent empty instead of stopping the
                // request.
                md5 = "";
            }

            return md5;
        }

        private String getMD5(String value) throws Exception {
            byte[] digest = getMD5Digest( value);

            StringBuilder sb = new StringBuilder();
            for ( byte b : digest) {
                // Masking with 0xFF maps negative bytes to 0..255, and each byte is padded to two
                // hex digits: -1 becomes "ff" and 10 becomes "0a", so 16 digest bytes give 32
                // characters.
                String h = Integer.toHexString( 0xFF & b);
                while( h.length() < 2) {
                    h = "0" + h;
                }
                sb.append( h);
            }
            // Left-pads to 32 characters; given the per-byte padding, a 16-byte MD5 digest already
            // has that length.
            while( sb.length() < 32) {
                sb.insert( 0, '0');
            }       
            return sb.toString();
        }

        synchronized private static byte[] getMD5Digest(String value) throws Exception {
            MessageDigest md = MessageDigest.getInstance( MD_5);
            md.reset();
            md.update( value.getBytes( UTF_8));
            return md.digest();
        }
    }

}
