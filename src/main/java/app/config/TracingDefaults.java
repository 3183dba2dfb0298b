/*
 * Loading this class creates one DefaultsInitializer, passing it null.
 */
package app.config;

public final class TracingDefaults {
    static {
        new DefaultsInitializer(null);
    }
}
