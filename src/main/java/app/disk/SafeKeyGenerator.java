/*
 * Turns a CacheKey into the hex string of its digest, memoizing results in a BoundedCache and
 * borrowing a pooled CacheKeyHasher for each miss.
 */
package app.disk;

import app.dialog.ObjectWrapper;
import defaults.PoolDefaults;
import flows.Flows;
import keys.CacheKey;
import pools.SyncPool;
import util.BoundedCache;
import util.Hex;

/**
 * Generates hex digest keys for cache keys and memoizes them.
 */
public final class SafeKeyGenerator
{
	public final BoundedCache lruCache = new BoundedCache(1000L);
	public final ObjectWrapper pool;

	///////////////////////////////
	public SafeKeyGenerator()
	{
		final android.support.v4.media.session.g_2 factory = new android.support.v4.media.session.g_2(this, 27);
		final SyncPool syncPool = new SyncPool(10);
		final com.google.protobuf.m_2 resetter = PoolDefaults.emptyResetter;
		pool = new ObjectWrapper(syncPool, factory, resetter, 8);
	}

	/////////////////////////////////////////////////
	public final String getSafeKey(final CacheKey key)
	{
		String safeKey;
		// The lookup and the later put each lock lruCache separately, so two threads missing the
		// same key may both compute it.
		synchronized(lruCache) { safeKey = (String) lruCache.get(key); }
		if (safeKey == null)
		{
			final Object acquired = pool.acquire();
			Flows.requireNonNull(acquired);
			final CacheKeyHasher hasher = (CacheKeyHasher) acquired;
			try
			{
				key.updateDigest(hasher.digest);
				// digest() also resets the MessageDigest, leaving the hasher ready for its next
				// borrower; the finally block returns it even if hashing throws.
				final byte[] bytes = hasher.digest.digest();
				final char[] chars = Hex.buffer;
				// Hex.buffer is shared, so it stays locked while filled and copied into the
				// String.
				synchronized(chars)
				{
					// Two hex digits per byte, high nibble first.
					for (int i = 0; i < bytes.length; i++)
					{
						// Masking makes the byte unsigned: -89 becomes 167, whose nibbles 10 and 7
						// pick Hex.digits[10] then Hex.digits[7].
						final int value = bytes[i] & 0xff;
						chars[i * 2] = Hex.digits[value >>> 4];
						chars[i * 2 + 1] = Hex.digits[value & 0xf];
					}
					safeKey = new String(chars);
				}
			} finally {pool.release(hasher);}
		}
		// Runs on hits as well as misses, re-inserting the key found in the cache.
		synchronized(lruCache) { lruCache.put(key, safeKey); }

		return safeKey;
	}
}
