/*
 * Toothpick factory for the barber Instagram info view model. createInstance asks getTargetScope
 * for a scope, gets back the scope it was handed, and resolves SavedStateHandle and
 * BookingChooseBarberInstagramInfo.Deps from it before calling the constructor with both. The five
 * annotation methods all return false.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that resolves SavedStateHandle and BookingChooseBarberInstagramInfo.Deps from the given
 * scope and returns a new view model each time.
 */
public final class BookingChooseBarberInstagramInfoViewModel__Factory
    implements Factory<BookingChooseBarberInstagramInfoViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public BookingChooseBarberInstagramInfoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    // Deps is looked up only after SavedStateHandle, and both must already be obtainable from the
    // scope, because this factory creates neither.
    BookingChooseBarberInstagramInfo.Deps deps = targetScope.getInstance(BookingChooseBarberInstagramInfo.Deps.class);
    return new BookingChooseBarberInstagramInfoViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
