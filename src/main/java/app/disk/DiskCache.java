/*
 * Disk cache operations keyed by a Glide Key: get returns a File, put takes a Writer, and clear
 * takes no arguments.
 */
package app.disk;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;
import java.io.File;
import com.bumptech.glide.load.Key;

public interface DiskCache
{
	public       File     get(final Key key);
	      void     put(final Key key, final Writer writer);
	      void     clear();
}
