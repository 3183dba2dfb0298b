/*
 * Stand-in for hood's "open a system screen" action (at.favre.lib.hood.util.defaults, not served): a button
 * action starting the activity of an intent action (e.g. the developer settings), with the given intent flags.
 */
package at.favre.lib.hood.util.defaults;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

public class StartIntentAction implements OnClickAction {
    private final String intentAction;
    private final int flags;

    public StartIntentAction(String intentAction, int flags) {
        this.intentAction = intentAction;
        this.flags = flags;
    }

    @Override
    public void onClick(View view, Map.Entry<CharSequence, String> entry) {
        view.getContext().startActivity(new Intent(intentAction).addFlags(flags));
    }
}
