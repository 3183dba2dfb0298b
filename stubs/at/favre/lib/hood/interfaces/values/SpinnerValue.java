/*
 * Stand-in for hood's spinner value (at.favre.lib.hood.interfaces.values.SpinnerValue, not served): the chosen
 * element of a spinner row and the elements it offers.
 */
package at.favre.lib.hood.interfaces.values;

import java.util.List;

public interface SpinnerValue<E> extends ChangeableValue<E> {
    List<E> getAlternatives();
}
