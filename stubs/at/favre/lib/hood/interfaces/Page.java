/*
 * Stand-in for hood's page (at.favre.lib.hood.interfaces.Page, not served): holds its sections and loose
 * entries in the order they are added.
 */
package at.favre.lib.hood.interfaces;

import java.util.ArrayList;
import java.util.List;

public class Page {

    private final String title;
    private final List<Section> parts = new ArrayList<>();

    public Page(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void addSection(Section section) {
        parts.add(section);
    }

    /** A loose entry joins the untitled group that ends the page, or starts one. */
    public void addItem(PageEntry entry) {
        Section last = parts.isEmpty() ? null : parts.get(parts.size() - 1);
        if (!(last instanceof LooseEntries)) {
            last = new LooseEntries();
            parts.add(last);
        }
        last.add(entry);
    }

    public void addItems(List<? extends PageEntry> entries) {
        for (PageEntry entry : entries) {
            addItem(entry);
        }
    }

    /** Every row of the page, in order. */
    public List<PageEntry> getEntries() {
        List<PageEntry> rows = new ArrayList<>();
        for (Section part : parts) {
            rows.addAll(part.getEntries());
        }
        return rows;
    }

    private static final class LooseEntries extends Section {
        LooseEntries() {
            super(null);
        }
    }
}
