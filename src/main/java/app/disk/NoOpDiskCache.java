package app.disk;

import engine.CacheWriter;
import java.io.File;
import keys.CacheKey;

/**
 * 什么都不作的 {@link DiskCache}.
 */
public final class NoOpDiskCache implements DiskCache
{
	/**
	 * Always misses: get returns null and put stores nothing.
	 */
	@Override public final File     get(CacheKey key)                    {return null;}
	@Override public final void     put(CacheKey key, CacheWriter writer) {}
	@Override public final void     clear()                        {}
}
