/*
 * Holds no state; its constructor takes a marker and ignores it.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ActionId.
 */
public final class ActionIdCompanion {
    public ActionIdCompanion(DefaultConstructorMarker marker) {
    }
}
