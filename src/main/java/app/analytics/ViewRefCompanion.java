/*
 * Holds no state; its constructor takes a marker and ignores it.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ViewRef.
 */
public final class ViewRefCompanion {
    public ViewRefCompanion(DefaultConstructorMarker marker) {
    }
}
