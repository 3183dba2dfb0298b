/*
 * Builds a RootFlowViewModel for Toothpick from a SavedStateHandle handle and the RootFlow.Deps in the given
 * scope. getTargetScope returns the caller's scope and all flags are false, so each createInstance
 * call looks up both values again and constructs a new view model.
 */
package com.privovik.squire.screens.root;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class RootFlowViewModel__Factory implements Factory<RootFlowViewModel> {

    @Override
    public RootFlowViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SavedStateHandle create_handle = targetScope.getInstance(SavedStateHandle.class);
        RootFlow.Deps create_deps = targetScope.getInstance(RootFlow.Deps.class);
        // The handle is passed first and the deps second, matching the constructor.
        return new RootFlowViewModel(create_handle, create_deps);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
