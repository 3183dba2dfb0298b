/*
 * BoundedCache of CachedResource values, weighed by getSize, that hands evicted resources to the
 * listener's recycler.
 */
package app.disk;

import engine.CachedResource;
import engine.ResourceEngine;
import util.BoundedCache;

public final class ResourceLruCache extends BoundedCache implements MemoryCache
{
	public ResourceListener listener;

	/////////////////////////////////////////////////
	@Override
	public final int sizeOf(final Object o)
	{
		final CachedResource item = (CachedResource) o;
		// A null value still counts as size 1.
		return item == null? 1 : item.getSize();
	}

//----------------------------------------------------//
	@Override
	public final void onItemEvicted(final Object key, final Object o)
	{
		final CachedResource oldValue = (CachedResource) o;
		// The listener must be a ResourceEngine or the cast below throws ClassCastException; a
		// null listener or value skips recycling.
		if (listener == null || oldValue == null) return;

		((ResourceEngine) listener).recycler.recycle(oldValue, true);
	}

	//--------------------------------------------------------------------------//
	public ResourceLruCache(final long maxSize)
	{
		super(maxSize);
	}
}
