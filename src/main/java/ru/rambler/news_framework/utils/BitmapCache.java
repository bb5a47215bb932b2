/*
 * Holds one process-wide, least-recently-used bitmap cache keyed by string id, with every method
 * synchronized. BitmapUtils clears it on out-of-memory before retrying a load.
 */
package ru.rambler.news_framework.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

	private final static BitmapCache instance = new BitmapCache();
	private final LruCache<String, Bitmap> cache;
	
	{
		// TODO: придумать как ограничить потребление памяти
		int size = 10; // элементов
		// With no size function overridden, each entry counts as one, so an eleventh put evicts
		// the least recently used bitmap regardless of its byte size.
		cache = new LruCache<String, Bitmap>(size);
	}
	
	private BitmapCache() {}
	
	public synchronized void put(String id, Bitmap bitmap) {
		cache.put(id, bitmap);
	}
	
	public synchronized Bitmap get(String id) {
		return cache.get(id);
	}
	
	public synchronized void clear() {
		cache.evictAll();
	}
	
	public static BitmapCache getInstance() {
		return instance;
	}
}
