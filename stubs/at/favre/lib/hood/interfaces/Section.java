/*
 * Stand-in for hood's section (at.favre.lib.hood.interfaces.Section, not served): a titled group of entries
 * on a page; the title is drawn as a header row above them.
 */
package at.favre.lib.hood.interfaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import at.favre.lib.hood.page.entries.HeaderEntry;

public class Section {

    private final String title;
    private final List<PageEntry> entries = new ArrayList<>();

    public Section(String title) {
        this.title = title;
    }

    public Section add(PageEntry entry) {
        entries.add(entry);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The rows to draw: the header (when titled), then the entries in the order added. */
    public List<PageEntry> getEntries() {
        List<PageEntry> rows = new ArrayList<>();
        if (title != null) {
            rows.add(new HeaderEntry(title));
        }
        rows.addAll(entries);
        return Collections.unmodifiableList(rows);
    }
}
