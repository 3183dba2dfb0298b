/*
 * Holds report sections in the order they were added, with one settings object shared by all of
 * them. saveAll publishes each section in turn. A ReportSectionImpl publishes by rendering its
 * text and passing it back to writeReport, which sends it to the shared log tree under the
 * settings tag.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import logging.LogTree;
import logging.Logger3;

import reporting.ReportConfig;
import reporting.ReportDocument;
import reporting.ReportSection;

public final class ReportDocumentImpl implements ReportDocument {

    public final ReportConfig settings;
    public final ArrayList<ReportSection> sections = new ArrayList<>();

    public ReportDocumentImpl(ReportConfig settings) {
        this.settings = settings;
    }

    @Override
    public ReportConfig getSettings() {
        return settings;
    }

    @Override
    public void writeReport(String contents) {
        String tag = settings.tag;
        LogTree tree = Logger3.tree;
        tree.tag(tag);
        tree.log(contents);
    }

    @Override
    public void saveAll() {
        for (ReportSection section : sections)
            section.publish();
    }

    /**
     * Returns the live list, so callers see the sections directly and can change them.
     */
    @Override
    public List<ReportSection> getSections() {
        return sections;
    }

    @Override
    public ReportSection addSection() {
        ReportSectionImpl section = new ReportSectionImpl(this);
        sections.add(section);
        return section;
    }

    /**
     * A position outside 0..size-1 makes the list throw IndexOutOfBoundsException.
     */
    @Override
    public ReportSection getSection(int position) {
        return sections.get(position);
    }

    @Override
    public int size() {
        return sections.size();
    }

    /**
     * Equality compares the settings and the sections in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportDocumentImpl that = (ReportDocumentImpl) o;

        if (sections != null ? !sections.equals(that.sections) : that.sections != null)
            return false;
        return settings != null ? settings.equals(that.settings) : that.settings == null;

    }

    @Override
    public int hashCode() {
        int result = sections != null ? sections.hashCode() : 0;
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        return result;
    }

}
