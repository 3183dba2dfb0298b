/*
 * FileSource resolving to new File(capacity, fileName); one constructor takes both parts, the
 * other uses a random UUID string as capacity and shortens fileName.
 */
package app.disk;

import java.io.File;
import java.util.UUID;

public final class UniqueFileSource implements FileSource
{
	public final String capacity;
	public final String fileName;

	///////////////////////////////
	public UniqueFileSource(final String fileName)
	{
		super();
		this.capacity = UUID.randomUUID().toString();
		// Keeps only the last six characters of the given name.
		if (fileName == null) this.fileName = null;
		else
		{
			// For "cache_images" (12 characters) this keeps "images"; names of six characters or
			// fewer are kept whole.
			this.fileName = fileName.substring(Math.max(0, fileName.length() - 6));
		}
	}

	//----------------------------------------------------//
	public UniqueFileSource(String capacity, String fileName)
	{
		super();
		this.capacity = capacity;
		this.fileName = fileName;
	}

	/////////////////////////////////////////////////
	@Override
	public final File getFile()
	{
		return new File(capacity, fileName);
	}
}
