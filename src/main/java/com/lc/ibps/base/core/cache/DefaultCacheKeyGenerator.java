/*
 * Simplest key generator: it wraps the given string unchanged in a CacheKey, so "a" becomes the
 * key "a".
 */
package com.lc.ibps.base.core.cache;

import com.lc.ibps.api.base.cache.CacheKey;
import com.lc.ibps.api.base.cache.ICacheKeyGenerator;

public class DefaultCacheKeyGenerator implements ICacheKeyGenerator {
	@Override
	public CacheKey generate(String key) {
		return new CacheKey(key);
	}
}
