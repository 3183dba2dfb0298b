package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of SecurityConfig.
 */
public final class DisabledEncryption {
    public DisabledEncryption(DefaultConstructorMarker marker) {
    }
}
