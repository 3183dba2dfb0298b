/*
 * Keeps a titled, ordered list of report items and an index of their entries by id. Items arrive
 * one at a time, in batches or from a note's flattened elements. publish renders the title and
 * each item's text and hands the result to the parent document's writeReport.
 */
package app.report;

import android.util.SparseArray;

import java.util.LinkedList;
import java.util.List;

import reporting.ReportConfig;
import reporting.ReportDocument;
import reporting.ReportEntry;
import reporting.ReportItem;
import reporting.ReportSection;

public final class ReportSectionImpl implements ReportSection {

    public final ReportDocument parent;
    /**
     * Always "General", so every section renders the same heading line.
     */
    public final String title = "General";
    public final LinkedList<ReportItem> items = new LinkedList<>();
    /**
     * Keyed by entry id, not by position in items.
     */
    public final SparseArray<ReportEntry> entries = new SparseArray<>();

    public ReportSectionImpl(ReportDocument parent) {
        this.parent = parent;
    }

    @Override
    public ReportConfig getSettings() {
        return parent.getSettings();
    }

    @Override
    public void addNote(ReportNote note) {
        addItems(note.getElements());
    }

    /**
     * Null items are ignored. When several items carry entries with the same id, the first entry
     * is kept and later ones are not indexed.
     */
    @Override
    public void addItem(ReportItem item) {
        if (item != null) {
            items.add(item);
            ReportEntry entry = item.getReportEntry();
            if (entries.indexOfKey(entry.getId()) < 0)
                entries.put(entry.getId(), entry);
        }
    }

    @Override
    public void addItems(List<ReportItem> list) {
        for (ReportItem item : list)
            addItem(item);
    }

    /**
     * The argument is used as an entry id; an unknown id returns null from SparseArray.get.
     */
    @Override
    public final ReportEntry getEntry(int position) {
        return entries.get(position);
    }

    @Override
    public List<ReportItem> getItems() {
        return items;
    }

    @Override
    public void publish() {
        parent.writeReport(buildText(title, items));
    }

    @Override
    public void update() {
        for (ReportItem item : items)
            item.refresh();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return buildText(title, items);
    }

    /**
     * Writes a "# title" line unless the title is null, blank or "<not set>", then one line per
     * item whose text is not null. For example, title "General" with item texts "a", null and "b"
     * gives "# General\na\nb\n".
     */
    public static String buildText(String title, LinkedList<ReportItem> items) {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.trim().isEmpty() && !"<not set>".equals(title))
            sb.append("# ").append(title).append("\n");

        for (ReportItem item : items) {
            if (item.getText() != null) {
                sb.append(item.getText()).append("\n");
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportSectionImpl that = (ReportSectionImpl) o;

        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

}
