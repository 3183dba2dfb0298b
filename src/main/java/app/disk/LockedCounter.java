package app.disk;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link ReentrantLock} together with a reference count.
 */
public final class LockedCounter
{
	/**
	 * A plain int; this class does no synchronization of its own.
	 */
	public int refCount;

	///////////////////////////////
	public final ReentrantLock lock = new ReentrantLock();
}
