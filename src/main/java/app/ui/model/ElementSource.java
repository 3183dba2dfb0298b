/*
 * A ValueSink that also exposes its elements as an ArrayList.
 */
package app.ui.model;

import java.util.ArrayList;

public interface ElementSource<T> extends ValueSink<T>
{
	public ArrayList<T> getElements();
}
