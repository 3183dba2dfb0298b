/*
 * DiskCacheConfig whose file sits in the Context's cache directory, under
 * "image_manager_disk_cache" unless another path is given; the shorter constructors fill in that
 * name and a default size of 262144000.
 */
package app.disk;

import android.content.Context;

import java.io.File;

public final class ImageDiskCacheConfig extends DiskCacheConfig
{

	public ImageDiskCacheConfig(Context context)
	{
		this(context, "image_manager_disk_cache",
						  262144000L);
	}

	//-----------------------------//
	public ImageDiskCacheConfig(Context context, long maxSize)
	{
		this(context, "image_manager_disk_cache",
						  maxSize);
	}

	//-----------------------------//
	public ImageDiskCacheConfig(final Context context, final String directoryPath, final long maxSize)
	{
		// The lambda runs on each getFile call, so the cache directory is looked up then, not at
		// construction.
		super(
				() -> {
					// The context's cache directory, or directoryPath inside it; null when there is none.
					final File cacheDir = context.getCacheDir();
					if (cacheDir == null) return null;
					return directoryPath == null ? cacheDir : new File(cacheDir, directoryPath);
				},
				maxSize);
	}
}
