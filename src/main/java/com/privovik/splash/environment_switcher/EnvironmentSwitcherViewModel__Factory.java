/*
 * Creates EnvironmentSwitcherViewModel for Toothpick from a SavedStateHandle instance and an
 * EnvironmentSwitcher.Deps, both fetched from the scope that asks.
 */
package com.privovik.splash.environment_switcher;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class EnvironmentSwitcherViewModel__Factory implements Factory<EnvironmentSwitcherViewModel> {
    @Override // toothpick.Factory
    public EnvironmentSwitcherViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The two lookups follow the constructor's parameter order, and if the scope chain has no
        // binding for either type, the instance is not built.
        return new EnvironmentSwitcherViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(EnvironmentSwitcher.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Each annotation query answers false, marking neither release, singleton nor scope handling
     * for this view model.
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
