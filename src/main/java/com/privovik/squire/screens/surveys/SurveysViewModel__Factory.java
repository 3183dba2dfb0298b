/*
 * Creates a SurveysViewModel from the SavedStateHandle and Surveys.Deps held by the requesting
 * scope, resolving both in constructor order. No flag is set, so Toothpick keeps no instance of
 * its own and builds a new view model on each request.
 */
package com.privovik.squire.screens.surveys;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class SurveysViewModel__Factory implements Factory<SurveysViewModel> {
  @Override
  public SurveysViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SurveysViewModel viewModel = new SurveysViewModel(
    targetScope.getInstance(SavedStateHandle.class),
    targetScope.getInstance(Surveys.Deps.class)    );
    return viewModel;
  }
  @Override
  public boolean hasReleasableAnnotation() {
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
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  /**
   * Dependencies come from the caller's scope exactly as it was passed.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
