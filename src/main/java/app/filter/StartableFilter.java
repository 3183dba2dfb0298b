package app.filter;

import status.ContextAwareObject;
import status.Startable;

/**
 * Base filter with a started flag; new instances begin stopped.
 */
public abstract class StartableFilter extends ContextAwareObject implements Startable
{
	public boolean started;

	/////////////////////////////////////////////////
	public StartableFilter()
	{
		started = false;
	}

	//-----------------------------//
	@Override
	public final boolean isStarted()
	{
		return started;
	}
	/////////////////////////////////////////////////
	public abstract void evaluate();

	/////////////////////////////////////////////////
	@Override
	public void start()
	{
		// Subclasses that override start must call super for isStarted to report true.
		started = true;
	}

	@Override
	public final void stop()
	{
		started = false;
	}
}
