/*
 * Carries no fields; the constructor does nothing with the marker it is given.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ActionRef.
 */
public final class ActionRefCompanion {
    public ActionRefCompanion(DefaultConstructorMarker marker) {
    }
}
