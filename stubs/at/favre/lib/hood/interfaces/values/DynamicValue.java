/*
 * Stand-in for hood's dynamic value (at.favre.lib.hood.interfaces.values.DynamicValue, not served): a value
 * read each time its row is drawn.
 */
package at.favre.lib.hood.interfaces.values;

public interface DynamicValue<T> {
    T getValue();
}
