/*
 * Builds BookingThankYouViewModel for Toothpick, resolving a SavedStateHandle and the thank-you
 * screen's Deps from the scope it receives.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingThankYouViewModel__Factory implements Factory<BookingThankYouViewModel> {
    @Override
    public BookingThankYouViewModel createInstance(Scope scope) {
        // getTargetScope does not redirect, so both getInstance calls use the incoming scope.
        Scope targetScope = getTargetScope(scope);
        return new BookingThankYouViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(BookingThankYou.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * With all flags false, the class declares neither a scope nor singleton or releasable
     * behaviour.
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
