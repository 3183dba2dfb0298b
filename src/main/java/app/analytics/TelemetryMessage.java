/*
 * Wraps a non-null message string together with a level field; equality, hashing and the printed
 * "Telemetry(message=...)" form depend on the message only.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class TelemetryMessage {

    public static final TelemetryMessageCompanion Companion = new TelemetryMessageCompanion(null);

    public final String level;

    public final String message;

    public TelemetryMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        // Every instance gets level "debug"; because equals and hashCode ignore level, two objects
        // with the same message are equal and hash alike.
        this.level = "debug";
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Telemetry(message="), this.message, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryMessage)) {
            return false;
        }
        TelemetryMessage telemetry = (TelemetryMessage) other;
        if (!Intrinsics.areEqual(this.message, telemetry.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
}
