/*
 * Stand-in for hood's page entry (at.favre.lib.hood.interfaces.PageEntry, not served): one row of a debug page,
 * drawn by HoodDebugPageView.
 */
package at.favre.lib.hood.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageEntry {

    /** A new view of this row, showing its current values. */
    View createView(ViewGroup parent);

    /** This row as one line of text, for the log. */
    String toLogString();
}
