package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in (Datadog SDK internal, not served): the companion object of SecurityConfig.
 */
public final class DisabledEncryption {
    public DisabledEncryption(DefaultConstructorMarker marker) {
    }
}
