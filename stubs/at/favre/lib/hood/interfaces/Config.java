/*
 * Stand-in for hood's debug page config (at.favre.lib.hood.interfaces.Config, not served): how
 * HoodDebugPageView draws and refreshes its pages and under which tag they are logged.
 */
package at.favre.lib.hood.interfaces;

public final class Config {
    public final boolean showZebra;
    public final boolean showHighlightContent;
    public final boolean autoLog;
    public final boolean autoRefresh;
    public final long autoRefreshIntervalMs;
    public final String logTag;
    public final boolean showPagesIndicator;

    public Config(boolean showZebra, boolean showHighlightContent, boolean autoLog, boolean autoRefresh,
                  long autoRefreshIntervalMs, String logTag, boolean showPagesIndicator) {
        this.showZebra = showZebra;
        this.showHighlightContent = showHighlightContent;
        this.autoLog = autoLog;
        this.autoRefresh = autoRefresh;
        this.autoRefreshIntervalMs = autoRefreshIntervalMs;
        this.logTag = logTag;
        this.showPagesIndicator = showPagesIndicator;
    }
}
