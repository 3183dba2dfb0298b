/*
 * Disk cache that stores nothing: get always returns null, put never invokes the Writer, and clear
 * has no effect.
 */
package app.disk;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;
import java.io.File;
import com.bumptech.glide.load.Key;

/**
 * 什么都不作的 {@link DiskCache}.
 */
public final class NoOpDiskCache implements DiskCache
{
	@Override public final File     get(Key key)                    {return null;}
	@Override public final void     put(Key key, Writer writer) {}
	@Override public final void     clear()                        {}
}
