/*
 * Creates SplashViewModel for Toothpick, passing a SavedStateHandle instance and a Splash.Deps read from the
 * requesting scope.
 */
package com.privovik.splash;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashViewModel__Factory implements Factory<SplashViewModel> {
    @Override // toothpick.Factory
    public SplashViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Lookups follow the constructor's parameter order, SavedStateHandle then Splash.Deps, from the scope
        // passed in, because getTargetScope returns it unchanged.
        return new SplashViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(Splash.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All flag queries return false, so no singleton or scope reuse is declared.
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
