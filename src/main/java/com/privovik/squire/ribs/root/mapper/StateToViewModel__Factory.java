/*
 * Toothpick factory that creates a new StateToViewModel through its no-argument constructor and
 * reads nothing from the scope. The target scope is the given scope, and every annotation query
 * returns false, so no scoping, singleton or releasable rule is declared.
 */
package com.privovik.squire.ribs.root.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class StateToViewModel__Factory implements Factory<StateToViewModel> {
  @Override
  public StateToViewModel createInstance(Scope scope) {
    return new StateToViewModel();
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
