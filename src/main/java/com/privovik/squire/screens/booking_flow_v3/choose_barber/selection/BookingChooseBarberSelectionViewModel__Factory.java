/*
 * Toothpick factory that creates BookingChooseBarberSelectionViewModel from a SavedStateHandle and
 * a BookingChooseBarberSelection.Deps resolved in the given scope, since getTargetScope returns
 * its argument unchanged. With every annotation query returning false, toothpick keeps no scoped
 * or singleton copy, and each createInstance call builds a new view model.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseBarberSelectionViewModel__Factory
implements Factory<BookingChooseBarberSelectionViewModel> {
    @Override
    public BookingChooseBarberSelectionViewModel createInstance(Scope scope) {
        scope = this.getTargetScope(scope);
        return new BookingChooseBarberSelectionViewModel(scope.getInstance(SavedStateHandle.class), scope.getInstance(BookingChooseBarberSelection.Deps.class));
    }

    @Override
    public final Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public final boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public final boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public final boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public final boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public final boolean hasSingletonAnnotation() {
        return false;
    }
}
