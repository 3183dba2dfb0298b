/*
 * Carries no fields; the constructor does nothing with the marker it is given.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of TelemetryMessage.
 */
public final class TelemetryMessageCompanion {
    public TelemetryMessageCompanion(DefaultConstructorMarker marker) {
    }
}
