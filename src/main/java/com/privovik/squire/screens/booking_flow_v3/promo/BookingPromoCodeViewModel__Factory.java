/*
 * Produces BookingPromoCodeViewModel for Toothpick, injecting a SavedStateHandle and the promo
 * screen's Deps taken from the provided scope.
 */
package com.privovik.squire.screens.booking_flow_v3.promo;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingPromoCodeViewModel__Factory implements Factory<BookingPromoCodeViewModel> {
    @Override
    public BookingPromoCodeViewModel createInstance(Scope scope) {
        // Resolution stays in the caller's scope because getTargetScope returns it unchanged.
        Scope targetScope = getTargetScope(scope);
        return new BookingPromoCodeViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(BookingPromoCode.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Each annotation check returns false, declaring no scope, singleton or releasable marking for
     * the class.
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
