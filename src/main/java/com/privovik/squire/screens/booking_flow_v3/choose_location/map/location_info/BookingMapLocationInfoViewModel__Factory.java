/*
 * Builds a BookingMapLocationInfoViewModel for the Toothpick injector from a SavedStateHandle and
 * a BookingMapLocationInfo.Deps. Both are looked up in the scope it is given. All annotation flags
 * are false, so each request gets an unscoped, non-releasable instance.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingMapLocationInfoViewModel__Factory implements Factory<BookingMapLocationInfoViewModel> {

  @Override
  public BookingMapLocationInfoViewModel createInstance(Scope scope) {
    // The target scope is the incoming one, so both lookups resolve from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingMapLocationInfo.Deps deps = targetScope.getInstance(BookingMapLocationInfo.Deps.class);
    return new BookingMapLocationInfoViewModel(savedStateHandle, deps);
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
