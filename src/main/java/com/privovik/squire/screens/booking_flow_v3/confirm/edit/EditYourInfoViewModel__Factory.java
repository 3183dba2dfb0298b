/*
 * Toothpick factory that creates EditYourInfoViewModel from a SavedStateHandle and
 * EditYourInfo.Deps resolved in the requested scope. That scope or one of its parents must bind
 * both types, or creation fails.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class EditYourInfoViewModel__Factory implements Factory<EditYourInfoViewModel> {
  public EditYourInfoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new EditYourInfoViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(EditYourInfo.Deps.class));
  }

  /**
   * None of the annotation flags is set, so Toothpick builds a new view model for every request.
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
