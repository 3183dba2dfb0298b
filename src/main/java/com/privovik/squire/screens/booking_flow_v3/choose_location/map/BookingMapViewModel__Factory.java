/*
 * Builds a BookingMapViewModel for the Toothpick injector by fetching a SavedStateHandle and a
 * BookingMap.Deps from the scope it is given. Every annotation flag reports false, so nothing
 * marks the result as singleton, scoped or releasable.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingMapViewModel__Factory implements Factory<BookingMapViewModel> {

  @Override
  public BookingMapViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so both dependencies come from the scope of the
    // caller.
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    // The handle is fetched before the deps to match the constructor's argument order, and both
    // must be bound in this scope or its parents.
    BookingMap.Deps deps = targetScope.getInstance(BookingMap.Deps.class);
    return new BookingMapViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
