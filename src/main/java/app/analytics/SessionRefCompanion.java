/*
 * Holds no state; the only constructor accepts a marker and ignores it.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of SessionRef.
 */
public final class SessionRefCompanion {
    public SessionRefCompanion(DefaultConstructorMarker marker) {
    }
}
