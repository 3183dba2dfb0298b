/*
 * Toothpick factory for the appointment list view model. createInstance fetches SavedStateHandle
 * and AppointmentList.Deps from the scope that getTargetScope returns and passes both to the
 * constructor in that order. All five annotation checks return false.
 */
package com.privovik.squire.screens.appointment_list;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that resolves SavedStateHandle and AppointmentList.Deps from the given scope and returns a
 * new view model on each call.
 */
public final class AppointmentListViewModel__Factory implements Factory<AppointmentListViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    AppointmentList.Deps deps = targetScope.getInstance(AppointmentList.Deps.class);
    return new AppointmentListViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so dependencies come from wherever the request was
    // made rather than from a fixed named scope.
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
