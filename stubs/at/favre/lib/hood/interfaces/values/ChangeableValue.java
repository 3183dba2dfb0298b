/*
 * Stand-in for hood's changeable value (at.favre.lib.hood.interfaces.values.ChangeableValue, not served): a
 * value a row shows and writes back when the user changes it.
 */
package at.favre.lib.hood.interfaces.values;

public interface ChangeableValue<T> extends DynamicValue<T> {
    void setValue(T value);
}
