/*
 * Holds no state; the only constructor accepts a marker and ignores it.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ApplicationRef.
 */
public final class ApplicationRefCompanion {
    public ApplicationRefCompanion(DefaultConstructorMarker marker) {
    }
}
