/*
 * Holds no state; the only constructor accepts a marker and ignores it.
 */
package app.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ScreenEntry.
 */
public final class ScreenEntryCompanion {
    public ScreenEntryCompanion(DefaultConstructorMarker marker) {
    }
}
