/*
 * Toothpick factory that creates BookingChooseTimeSelectionViewModel with a SavedStateHandle and
 * BookingChooseTimeSelection.Deps, both taken from the scope passed in. That scope or one of its
 * parents must bind both types, or creation fails.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseTimeSelectionViewModel__Factory implements Factory<BookingChooseTimeSelectionViewModel> {
  public BookingChooseTimeSelectionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new BookingChooseTimeSelectionViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(BookingChooseTimeSelection.Deps.class));
  }

  /**
   * No scope, singleton or releasable annotation is reported, so a new view model is built on
   * every request.
   */
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }
}
