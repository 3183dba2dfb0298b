/*
 * Stand-in for hood's switch config (at.favre.lib.hood.interfaces.actions.BoolConfigAction, not served): a
 * switch's label and the boolean it shows and writes.
 */
package at.favre.lib.hood.interfaces.actions;

import at.favre.lib.hood.interfaces.values.ChangeableValue;

public class BoolConfigAction {
    public final String label;
    public final ChangeableValue<Boolean> value;

    public BoolConfigAction(String label, ChangeableValue<Boolean> value) {
        this.label = label;
        this.value = value;
    }
}
