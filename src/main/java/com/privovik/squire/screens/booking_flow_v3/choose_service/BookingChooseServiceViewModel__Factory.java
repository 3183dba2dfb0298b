/*
 * Toothpick factory that builds BookingChooseServiceViewModel from the scope it is asked on. It
 * resolves a SavedStateHandle and the screen's Dependencies there, and creation fails unless that
 * scope or one of its parents binds both.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseServiceViewModel__Factory implements Factory<BookingChooseServiceViewModel> {
  public BookingChooseServiceViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new BookingChooseServiceViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(BookingChooseService.Dependencies.class));
  }

  /**
   * Every flag is false, so Toothpick caches nothing and each request builds a new view model.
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
