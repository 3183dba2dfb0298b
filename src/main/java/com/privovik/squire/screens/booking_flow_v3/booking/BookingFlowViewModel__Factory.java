/*
 * Creates BookingFlowViewModel by constructor injection. createInstance resolves the target scope,
 * fetches a SavedStateHandle and a BookingFlow.Deps from it, and passes them to the constructor in that order.
 * Nothing is cached here, so each call returns a new view model.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingFlowViewModel__Factory implements Factory<BookingFlowViewModel> {
    @Override // toothpick.Factory
    public BookingFlowViewModel createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        return new BookingFlowViewModel((SavedStateHandle) targetScope.getInstance(SavedStateHandle.class), (BookingFlow.Deps) targetScope.getInstance(BookingFlow.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        // The scope is returned unchanged, so the dependencies come from whatever scope the caller
        // passed.
        return scope;
    }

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
