/*
 * Toothpick factory that builds BookingConfirmFlowViewModel from a SavedStateHandle and
 * BookingConfirmFlow.Deps found in the requested scope. Creation fails if neither that scope nor
 * its parents bind them.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingConfirmFlowViewModel__Factory implements Factory<BookingConfirmFlowViewModel> {
  public BookingConfirmFlowViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new BookingConfirmFlowViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(BookingConfirmFlow.Deps.class));
  }

  /**
   * Every flag is false, so there is no scoping or caching and each request returns a fresh view
   * model.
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
