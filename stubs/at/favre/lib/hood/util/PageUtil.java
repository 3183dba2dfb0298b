/*
 * Stand-in for hood's page helpers (at.favre.lib.hood.util.PageUtil, not served): adds a button row to a page.
 */
package at.favre.lib.hood.util;

import at.favre.lib.hood.interfaces.Page;
import at.favre.lib.hood.interfaces.actions.ButtonDefinition;
import at.favre.lib.hood.page.entries.ActionEntry;

public final class PageUtil {

    private PageUtil() {
    }

    /** Adds a row holding just this button. */
    public static void addButton(Page page, ButtonDefinition button) {
        page.addItem(new ActionEntry(button));
    }
}
