/*
 * Creates PermissionsViewModel objects for Toothpick by looking up one Permissions.Deps in the
 * requesting scope and passing it to the constructor.
 */
package com.privovik.features.permissions;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionsViewModel__Factory implements Factory<PermissionsViewModel> {
    @Override // toothpick.Factory
    public PermissionsViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Deps is looked up on every call, so each view model receives whatever Deps binding the
        // scope resolves at that point.
        return new PermissionsViewModel(targetScope.getInstance(Permissions.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * No annotation flag is reported, so neither scoping nor singleton reuse is declared.
     */
    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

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
