package app.disk;

import engine.CacheWriter;
import java.io.File;
import keys.CacheKey;

/**
 * File storage keyed by CacheKey, filled through a CacheWriter.
 */
public interface DiskCache
{
	public       File     get(final CacheKey key);
	      void     put(final CacheKey key, final CacheWriter writer);
	      void     clear();
}
