/*
 * Stand-in for hood's spinner config (at.favre.lib.hood.interfaces.actions.SingleSelectListConfigAction, not
 * served): a spinner's label and the value giving its choices and the chosen one.
 */
package at.favre.lib.hood.interfaces.actions;

import at.favre.lib.hood.interfaces.values.SpinnerElement;
import at.favre.lib.hood.interfaces.values.SpinnerValue;

public class SingleSelectListConfigAction {
    public final String label;
    public final SpinnerValue<SpinnerElement> value;

    public SingleSelectListConfigAction(String label, SpinnerValue<SpinnerElement> value) {
        this.label = label;
        this.value = value;
    }
}
