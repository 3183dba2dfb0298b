/*
 * Creates BookingCartViewModel by constructor injection. createInstance resolves the target scope,
 * takes a SavedStateHandle and a BookingCart.Deps from it, and passes them in that order. Nothing is cached
 * here, so each call yields a separate view model.
 */
package com.privovik.squire.screens.booking_flow_v3.cart;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingCartViewModel__Factory implements Factory<BookingCartViewModel> {
    @Override // toothpick.Factory
    public BookingCartViewModel createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        return new BookingCartViewModel((SavedStateHandle) targetScope.getInstance(SavedStateHandle.class), (BookingCart.Deps) targetScope.getInstance(BookingCart.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        // The scope is returned unchanged, so both dependencies come from the scope the caller
        // supplied, not from a parent or child scope.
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
