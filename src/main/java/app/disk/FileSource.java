/*
 * Supplies a File on request; DiskCacheConfig keeps one to locate its cache.
 */
package app.disk;

import java.io.File;

public interface FileSource
{
	public File getFile();
}
