/*
 * Pairs one MessageDigest with one ReleasableHandle for pooled reuse; SafeKeyGenerator casts
 * pooled objects to this type and hashes through digest, while acquire returns the same handle on
 * every call.
 */
package app.disk;

import app.lifecycle.ReleasableHandle;
import app.lifecycle.ReleaseProvider;
import java.security.MessageDigest;

/**
 * Pooled holder of a {@link MessageDigest} used for hashing cache keys.
 */
public final class CacheKeyHasher implements ReleaseProvider
{
	public final ReleasableHandle buffer = new ReleasableHandle();
	public final  MessageDigest digest;

	///////////////////////////////
	public CacheKeyHasher(final MessageDigest digest)
	{
		super();
		this.digest = digest;
	}

	//-----------------------------//
	@Override
	public final ReleasableHandle acquire()
	{
		return buffer;
	}
}
