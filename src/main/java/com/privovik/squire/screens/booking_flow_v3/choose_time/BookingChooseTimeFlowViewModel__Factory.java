/*
 * Toothpick factory for BookingChooseTimeFlowViewModel that resolves a SavedStateHandle and
 * BookingChooseTimeFlow.Deps from the requested scope and passes them to the constructor. Creation
 * fails if neither that scope nor a parent binds them.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseTimeFlowViewModel__Factory implements Factory<BookingChooseTimeFlowViewModel> {
  public BookingChooseTimeFlowViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new BookingChooseTimeFlowViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(BookingChooseTimeFlow.Deps.class));
  }

  /**
   * All flags report false: the view model is unscoped and not a singleton, so each request gets a
   * new instance.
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
