/*
 * Supplies PermissionsGuardedFlowViewModel to Toothpick: createInstance resolves
 * PermissionsGuardedFlow.Deps from the target scope and hands it to the view model constructor.
 */
package com.privovik.features.permissions.guard;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionsGuardedFlowViewModel__Factory implements Factory<PermissionsGuardedFlowViewModel> {
    @Override // toothpick.Factory
    public PermissionsGuardedFlowViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // getTargetScope runs first so that the lookup and construction share one scope, which is
        // the scope passed in.
        return new PermissionsGuardedFlowViewModel(targetScope.getInstance(PermissionsGuardedFlow.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * The annotation queries all answer false, so no releasable, singleton or scope rule applies
     * to these view models.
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
