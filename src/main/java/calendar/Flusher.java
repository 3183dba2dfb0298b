/*
 * Holds a CalendarUpdater and passes flush calls straight to it.
 */
package calendar;

public final class Flusher
{

	public final CalendarUpdater owner;

	public Flusher(final CalendarUpdater owner) {this.owner = owner;}

	public final void flush()
	{
		owner.flush();
	}
}
