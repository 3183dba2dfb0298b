/*
 * ValueHolder returning the value given at construction on every getValue call; nothing can change
 * it.
 */
package app.ui.model;

public final class FixedValue<T> implements ValueHolder<T>
{
	public final T value;

	/////////////////////////////////////////////////
	public FixedValue(final T value)
	{
		this.value = value;
	}

	//--------------------------------------------------------------------------//
	@Override
	public final T getValue()
	{
		return value;
	}
}
