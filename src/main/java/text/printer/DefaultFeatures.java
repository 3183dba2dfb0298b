/*
 * Marker subclass whose static flags value is always 0.
 */
package text.printer;

public final class DefaultFeatures extends BaseMarker {
    public static final int flags;

    static {
        flags = 0;
        new DefaultFeatures();
    }
}
