/*
 * Wraps a section so its items can be read and the section can be refreshed or published, but
 * nothing can be added. The item list is an unmodifiable view of the delegate's list, so items the
 * delegate gains later still show through. The remaining calls pass straight to the delegate.
 */
package app.report;

import java.util.Collections;
import java.util.List;

import reporting.ReportConfig;
import reporting.ReportEntry;
import reporting.ReportItem;
import reporting.ReportSection;

public final class ReadOnlySection implements ReportSection {

    public final ReportSection delegate;
    public final List<ReportItem> items;

    public ReadOnlySection(ReportSection section) {
        this.delegate = section;
        this.items = Collections.unmodifiableList(section.getItems());
    }

    @Override
    public ReportConfig getSettings() {
        return delegate.getSettings();
    }

    /**
     * All three add methods throw, addNote included, so no note reaches the wrapped section
     * through this object.
     */
    @Override
    public void addNote(ReportNote note) {
        throw new UnsupportedOperationException("cannot add page anymore");
    }

    @Override
    public void addItem(ReportItem item) {
        throw new UnsupportedOperationException("cannot add page anymore");
    }

    @Override
    public void addItems(List<ReportItem> list) {
        throw new UnsupportedOperationException("cannot add page anymore");
    }

    @Override
    public void update() {
        delegate.update();
    }

    @Override
    public ReportEntry getEntry(int position) {
        return delegate.getEntry(position);
    }

    @Override
    public List<ReportItem> getItems() {
        return items;
    }

    @Override
    public void publish() {
        delegate.publish();
    }

    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

}
