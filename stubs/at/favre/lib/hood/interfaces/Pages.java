/*
 * Stand-in for hood's pages (at.favre.lib.hood.interfaces.Pages, not served): the pages of a debug view and
 * the config they are drawn and logged with.
 */
package at.favre.lib.hood.interfaces;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Pages {

    private final Config config;
    private final List<Page> pages = new ArrayList<>();

    public Pages(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /** Adds a new, empty page and returns it. */
    public Page page() {
        Page page = new Page("Page " + (pages.size() + 1));
        pages.add(page);
        return page;
    }

    public List<Page> getPages() {
        return Collections.unmodifiableList(pages);
    }

    /** Writes every row of every page to the log under the config's tag. */
    public void logPages() {
        for (Page page : pages) {
            Log.i(config.logTag, "== " + page.getTitle());
            for (PageEntry entry : page.getEntries()) {
                Log.i(config.logTag, entry.toLogString());
            }
        }
    }
}
