/*
 * Toothpick factory that builds BookingCartV2ViewModel by pulling a SavedStateHandle and a
 * BookingCartV2.Deps from the scope it is given. Every annotation query answers false, so
 * toothpick applies no scope or singleton handling, and each createInstance call constructs a
 * fresh view model.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingCartV2ViewModel__Factory implements Factory<BookingCartV2ViewModel> {
    @Override // toothpick.Factory
    public BookingCartV2ViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Both dependencies are looked up in the scope returned by getTargetScope, which is the
        // caller's scope unchanged.
        return new BookingCartV2ViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(BookingCartV2.Deps.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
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
