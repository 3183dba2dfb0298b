package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in (Datadog SDK internal, not served): the companion object of TracingDefaults.
 */
public final class DefaultsInitializer {
    public DefaultsInitializer(DefaultConstructorMarker marker) {
    }
}
