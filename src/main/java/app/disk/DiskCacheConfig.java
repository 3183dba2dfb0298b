/*
 * Holds a size limit and a FileSource; the first two constructors build that source, either as a
 * lambda making new File(fileName) on each call or as a UniqueFileSource joining capacity and
 * fileName.
 */
package app.disk;

import java.io.File;

public class DiskCacheConfig implements DiskCacheFactory
{
	public final long     maxSize;
	public final FileSource fileSource;

	///////////////////////////////
	public DiskCacheConfig(final String fileName, final long maxSize)
	{
		this(
				  () -> new File(fileName),
				  maxSize
		);
	}

	//----------------------------------------------------//
	public DiskCacheConfig(final String capacity, final String fileName, final long maxSize)
	{
		this(
				  new UniqueFileSource(capacity, fileName),
				  maxSize
		);
	}

	//----------------------------------------------------//
	public DiskCacheConfig(
			  final FileSource fileSource,
			  final long maxSize)
	{
		this.maxSize = maxSize;
		this.fileSource = fileSource;
	}
}
