/*
 * Stand-in for hood's click action (at.favre.lib.hood.interfaces.actions.OnClickAction, not served): run when
 * a button or a clickable row is tapped; gets the tapped view and the row's label and value.
 */
package at.favre.lib.hood.interfaces.actions;

import android.view.View;

import java.util.Map;

public interface OnClickAction {
    void onClick(View view, Map.Entry<CharSequence, String> entry);
}
