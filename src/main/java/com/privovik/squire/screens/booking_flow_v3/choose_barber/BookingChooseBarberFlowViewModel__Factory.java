/*
 * Toothpick factory for BookingChooseBarberFlowViewModel. createInstance reassigns the incoming
 * scope to getTargetScope's result, which is the same scope, then reads a SavedStateHandle and a
 * BookingChooseBarberFlow.Deps from it for the constructor. All annotation queries return false,
 * so toothpick treats the binding as unscoped and each call makes a new view model.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseBarberFlowViewModel__Factory
implements Factory<BookingChooseBarberFlowViewModel> {
    @Override
    public BookingChooseBarberFlowViewModel createInstance(Scope scope) {
        scope = this.getTargetScope(scope);
        return new BookingChooseBarberFlowViewModel(scope.getInstance(SavedStateHandle.class), scope.getInstance(BookingChooseBarberFlow.Deps.class));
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
