/*
 * Exposes a document without letting callers add sections or items through it. The constructor
 * snapshots the delegate's sections, each wrapped in a ReadOnlySection, into an unmodifiable list.
 * Settings, writing, saving, single-section lookup and size all go straight to the delegate.
 */
package app.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reporting.ReportConfig;
import reporting.ReportDocument;
import reporting.ReportSection;

public final class ReadOnlyDocument implements ReportDocument {

    public final ReportDocument delegate;
    public final List<ReportSection> sections;

    /**
     * Sections added to the delegate after construction are missing from getSections, although
     * size still counts them.
     */
    public ReadOnlyDocument(ReportDocument delegate) {
        this.delegate = delegate;
        List<ReportSection> list = new ArrayList<>(delegate.size());
        for (ReportSection section : delegate.getSections())
            list.add(new ReadOnlySection(section));
        this.sections = Collections.unmodifiableList(list);
    }

    @Override
    public ReportConfig getSettings() {
        return delegate.getSettings();
    }

    @Override
    public void writeReport(String contents) {
        delegate.writeReport(contents);
    }

    @Override
    public void saveAll() {
        delegate.saveAll();
    }

    @Override
    public List<ReportSection> getSections() {
        return sections;
    }

    /**
     * Always throws, so sections have to be added to the delegate directly.
     */
    @Override
    public ReportSection addSection() {
        throw new UnsupportedOperationException("cannot change page in use");
    }

    @Override
    public ReportSection getSection(int position) {
        // Returns the delegate's section wrapped read-only, like those from getSections.
        return new ReadOnlySection(delegate.getSection(position));
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * Equality compares the delegate and the section snapshot. ReadOnlySection defines no equals,
     * so two wrappers built separately over one delegate compare unequal unless both section lists
     * are empty.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReadOnlyDocument that = (ReadOnlyDocument) o;

        if (delegate != null ? !delegate.equals(that.delegate) : that.delegate != null)
            return false;
        return sections != null ? sections.equals(that.sections) : that.sections == null;

    }

    @Override
    public int hashCode() {
        int result = delegate != null ? delegate.hashCode() : 0;
        result = 31 * result + (sections != null ? sections.hashCode() : 0);
        return result;
    }

}
