/*
 * Stand-in for hood's button definition (at.favre.lib.hood.interfaces.actions.ButtonDefinition, not served):
 * a button's label and the action it runs.
 */
package at.favre.lib.hood.interfaces.actions;

public class ButtonDefinition {
    private final String label;
    private final OnClickAction action;

    public ButtonDefinition(String label, OnClickAction action) {
        this.label = label;
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public OnClickAction getAction() {
        return action;
    }
}
