/*
 * In-memory cache that keeps each value in a concurrent map together with an absolute expiry time;
 * a read after that time returns null, and the entry stays in the map until the same key is added
 * again.
 */
package com.lc.ibps.base.core.cache;

import com.lc.ibps.api.base.cache.ICache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存，过期的值不再返回
 */
public class MemoryCache<T> implements ICache<T> {
	/**
	 * Each entry is a two-slot array: the value first, then the expiry time in epoch milliseconds.
	 */
	private final Map<String, Object[]> store = new ConcurrentHashMap<String, Object[]>();

	@SuppressWarnings("unchecked")
	@Override
	public T getByKey(String key) {
		Object[] entry = store.get(key);
		// An entry counts as expired only when its expiry is strictly before now, so it is still
		// returned in the millisecond it expires.
		if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
			return null;
		}
		return (T) entry[0];
	}

	@Override
	public void add(String key, T value, int seconds) {
		// The 1000L factor makes the multiplication use long arithmetic so large second counts do
		// not overflow int; for example, 60 seconds sets the expiry to now plus 60000.
		store.put(key, new Object[] { value, System.currentTimeMillis() + seconds * 1000L });
	}
}
