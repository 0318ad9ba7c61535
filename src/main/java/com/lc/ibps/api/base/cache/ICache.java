/*
 * Generic cache contract that stores values under string keys, each with a lifetime in seconds.
 */
package com.lc.ibps.api.base.cache;

/**
 * 缓存
 */
public interface ICache<T> {
	/** 过期或不存在时返回null */
	T getByKey(String key);

	void add(String key, T value, int seconds);
}
