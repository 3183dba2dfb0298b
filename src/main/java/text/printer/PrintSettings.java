/*
 * Two read-only queries: whether printing is enabled, and the level.
 */
package text.printer;

public interface PrintSettings {
    boolean isEnabled();

    int getLevel();
}
