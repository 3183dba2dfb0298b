/*
 * Logback context-aware base holding a started flag: start sets it, stop clears it, isStarted
 * reads it, and subclasses supply evaluate.
 */
package app.filter;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

public abstract class StartableFilter extends ContextAwareBase implements LifeCycle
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
		// Subclasses overriding start must set started themselves, since isStarted reads only this
		// field.
		started = true;
	}

	@Override
	public final void stop()
	{
		started = false;
	}
}
