package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of TracingDefaults.
 */
public final class DefaultsInitializer {
    public DefaultsInitializer(DefaultConstructorMarker marker) {
    }
}
