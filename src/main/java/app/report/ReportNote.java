/*
 * Collects a header, an optional body and extra items, and flattens them into one item list.
 * getElements puts a header item first, then a text item for the body, then the added items in
 * order.
 */
package app.report;

import flows.Flows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reporting.ReportItem;

import reportitems.HeaderItem;
import reportitems.TextItem;

public final class ReportNote {

    static {
        new ReportNote(null);
    }

    public final List<ReportItem> items;
    public String header;
    public String body;

    public ReportNote(String header) {
        this(header, new ArrayList<ReportItem>());
    }

    public ReportNote(String header, List<ReportItem> items) {
        this.header = header;
        this.items = items;
    }

    public ReportNote addElement(ReportItem item) {
        items.add(item);
        return this;
    }

    /**
     * Returns an empty list when there are no items and no body, so a note that has only a header
     * yields nothing.
     */
    public List<ReportItem> getElements() {
        if (items.isEmpty() && body == null)
            return Collections.emptyList();

        ArrayList<ReportItem> list = new ArrayList<>(items.size() + 1);
        if (header != null) {
            Flows.getDefault();
            list.add(new HeaderItem(header));
        }
        if (body != null) {
            Flows.getDefault();
            list.add(new TextItem(body));
        }
        list.addAll(items);
        return list;
    }

}
