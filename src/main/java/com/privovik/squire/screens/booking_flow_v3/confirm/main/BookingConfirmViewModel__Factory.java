/*
 * Creates BookingConfirmViewModel for Toothpick by fetching a SavedStateHandle and the screen's
 * Deps from the supplied scope and passing them to the constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingConfirmViewModel__Factory implements Factory<BookingConfirmViewModel> {
    @Override
    public BookingConfirmViewModel createInstance(Scope scope) {
        // The target scope is the one passed in, so both dependencies must be resolvable from it.
        Scope targetScope = getTargetScope(scope);
        return new BookingConfirmViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(BookingConfirm.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All five annotation flags are false, so the class is reported as unscoped, non-singleton and
     * non-releasable.
     */
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
