/*
 * Supplies BookingProcessingViewModel to Toothpick, constructing it from a SavedStateHandle and
 * the processing screen's Deps, both resolved from the given scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingProcessingViewModel__Factory implements Factory<BookingProcessingViewModel> {
    @Override
    public BookingProcessingViewModel createInstance(Scope scope) {
        // Because getTargetScope hands back the same scope, no ancestor scope is chosen for
        // resolution here.
        Scope targetScope = getTargetScope(scope);
        return new BookingProcessingViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(BookingProcessing.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Every flag returns false, so Toothpick sees no scope, singleton or releasable annotation on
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
