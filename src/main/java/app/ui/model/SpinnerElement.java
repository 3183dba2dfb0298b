/*
 * Immutable id and name pair with value equality over both fields.
 */
package app.ui.model;

public final class SpinnerElement
{
	public final String id;
	public final String name;

	//----------------------------------------------------//
	public SpinnerElement(final String id, final String name)
	{
		this.id   = id;
		this.name = name;
	}

	/////////////////////////////////////////////////
	@Override
	public final boolean equals(final Object other)
	{
		if (this == other) return true;
		if (other == null || SpinnerElement.class != other.getClass()) {
			return false;
		}

		final SpinnerElement that = (SpinnerElement) other;
		// Ids compare first, null-safely; two null ids count as equal.
		if (this.id != null? !this.id.equals(that.id) : that.id != null) {
			return false;
		}
		return this.name != null ? this.name.equals(that.name) : that.name == null;
	}

	@Override
	public final int hashCode()
	{
		// Null fields hash as 0, so both fields null hashes to 0; otherwise the result is 31 *
		// hash(id) + hash(name).
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public final String toString()
	{
		return "DefaultSpinnerElement{" + "id='" + id + '\'' + ", name='" + name + '\'' + '}';
	}
}
