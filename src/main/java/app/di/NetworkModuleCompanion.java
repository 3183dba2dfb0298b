/*
 * Carries no fields; the constructor does nothing with the marker it is given.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of NetworkModule.
 */
public final class NetworkModuleCompanion {
    public NetworkModuleCompanion(DefaultConstructorMarker marker) {
    }
}
