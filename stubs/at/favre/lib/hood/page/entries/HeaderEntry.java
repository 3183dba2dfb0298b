/*
 * Stand-in for hood's header row (at.favre.lib.hood.page.entries.HeaderEntry, not served): a bold title line.
 */
package at.favre.lib.hood.page.entries;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.favre.lib.hood.interfaces.PageEntry;

public class HeaderEntry implements PageEntry {
    private final String header;

    public HeaderEntry(String header) {
        this.header = header;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setText(header);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextSize(16f);
        Rows.pad(view);
        return view;
    }

    @Override
    public String toLogString() {
        return "-- " + header + " --";
    }
}
