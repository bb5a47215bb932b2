/*
 * Manages the platform HTTP response cache. init installs a 30 MiB cache in the "http" folder of
 * the app's cache directory. get returns whichever cache is installed, or null if there is none.
 * flush writes the cache out on a background thread, and getStat formats its counters. init must
 * run first for the others to find a cache.
 */
package ru.rambler.news_framework.utils;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.rambler.news_framework.Const;

public class CacheManager {
	private static final String TAG = CacheManager.class.getName();
	/**
	 * One thread, so flushes run in order and off the caller's thread.
	 */
	private static final Executor EXEC = Executors.newSingleThreadExecutor();
    
	public static void init(Context context) {
        try {
            File httpCacheDir = new File(context.getCacheDir(), "http");
            long httpCacheSize = 30 * 1024 * 1024; // 30 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
            Log.d(Const.TAG, String.format("Cache installed in %s with max size %s MiB", httpCacheDir.getAbsolutePath(), (httpCacheSize / (1024 * 1024))));
        } catch (IOException e) {
            // A failed install is only logged; the app runs without a cache and get() then returns
            // null.
            Log.i(Const.TAG, "HTTP response cache installation failed:" + e);
        }
    }
	
	public static HttpResponseCache get() {
		// Only works if cache was installed by our application
        return HttpResponseCache.getInstalled();
	}
	
	public static void flush() {
		EXEC.execute(new Runnable() {
			@Override
			public void run() {
				HttpResponseCache cache = get();
				if (cache != null) 
					cache.flush();
			}
		});
	}
	
	/**
	 * Returns null when no cache is installed. cacheUsed only adds a label, e.g. "requests: 10,
	 * cache: 7, network: 3 (forced cache)".
	 */
	public static String getStat(boolean cacheUsed) {
        String sResult = null;

        final HttpResponseCache cache = get();

        if (cache != null) {
            final int hit = cache.getHitCount();
            final int networkCount = cache.getNetworkCount();
            final int requestCount = cache.getRequestCount();

            sResult = String.format("requests: %s, cache: %s, network: %s%s", requestCount, hit, networkCount, cacheUsed ? " (forced cache)" : "");

            Log.v(TAG, sResult);
        }

        return sResult;
    }
}
