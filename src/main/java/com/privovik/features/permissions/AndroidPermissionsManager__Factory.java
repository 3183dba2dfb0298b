/*
 * Builds AndroidPermissionsManager instances for Toothpick, pulling a CurrentActivityWatcher and a
 * SharedPreferences from the scope it is asked in.
 */
package com.privovik.features.permissions;

import android.content.SharedPreferences;

import com.privovik.common.activity.CurrentActivityWatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidPermissionsManager__Factory implements Factory<AndroidPermissionsManager> {
    @Override // toothpick.Factory
    public AndroidPermissionsManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Both dependencies come from the scope returned by getTargetScope, and the constructor
        // takes the activity watcher first, then the preferences.
        return new AndroidPermissionsManager(targetScope.getInstance(CurrentActivityWatcher.class), targetScope.getInstance(SharedPreferences.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        // Returns the caller's scope unchanged, so the manager is built from whatever scope
        // requested it.
        return scope;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * All five annotation queries answer false, so the factory declares no scope, singleton or
     * releasable behaviour for the manager.
     */
    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
