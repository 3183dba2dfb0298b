/*
 * Read-only source of a single value of type T.
 */
package app.ui.model;

public interface ValueHolder<T>
{
	public T getValue();
}
