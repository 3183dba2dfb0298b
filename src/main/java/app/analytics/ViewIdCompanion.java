/*
 * Holds no state; its constructor takes a marker and ignores it.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ViewId.
 */
public final class ViewIdCompanion {
    public ViewIdCompanion(DefaultConstructorMarker marker) {
    }
}
