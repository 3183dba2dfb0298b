/*
 * ValueHolder that also takes a new value through accept.
 */
package app.ui.model;

public interface ValueSink<T> extends ValueHolder<T>
{
	public void accept(final T value);
}
