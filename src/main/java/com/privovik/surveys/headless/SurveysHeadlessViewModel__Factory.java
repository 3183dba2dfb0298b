/*
 * Toothpick's factory for SurveysHeadlessViewModel (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.surveys.headless;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick builds SurveysHeadlessViewModel through this class from a SavedStateHandle and a Deps,
 * both looked up in the requesting scope.
 */
public final class SurveysHeadlessViewModel__Factory implements Factory<com.privovik.surveys.headless.SurveysHeadlessViewModel> {
  @Override
  public com.privovik.surveys.headless.SurveysHeadlessViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    androidx.lifecycle.SavedStateHandle savedStateHandle = (androidx.lifecycle.SavedStateHandle) targetScope.getInstance(androidx.lifecycle.SavedStateHandle.class);
    // Unless the scope binds Deps, its factory builds a new one here, with the Inputs, Outputs and
    // manager that this scope supplies.
    com.privovik.surveys.headless.SurveysHeadless.Deps deps = (com.privovik.surveys.headless.SurveysHeadless.Deps) targetScope.getInstance(com.privovik.surveys.headless.SurveysHeadless.Deps.class);
    return new com.privovik.surveys.headless.SurveysHeadlessViewModel(savedStateHandle, deps);
  }

  /**
   * The given scope is used as it is, so the view model's arguments come from the scope that asks
   * for it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
   * No annotation flags are set, so Toothpick keeps no instance and builds a view model for each
   * request.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
