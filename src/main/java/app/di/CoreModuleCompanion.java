/*
 * Holds no state; its constructor takes a marker and ignores it.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of CoreModule.
 */
public final class CoreModuleCompanion {
    public CoreModuleCompanion(DefaultConstructorMarker marker) {
    }
}
