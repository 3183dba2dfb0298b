/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.alerts;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertShower$Deps__Factory implements Factory<com.privovik.alerts.AlertShower.Deps> {
  @Override
  public com.privovik.alerts.AlertShower.Deps createInstance(Scope scope) {
    // The target scope is the scope passed in, so Inputs is resolved where Deps was requested.
    Scope targetScope = getTargetScope(scope);
    // When the scope binds a single Inputs instance, every Deps from it points at the same flow,
    // and alerts emitted through it reach any subscriber of those inputs.
    com.privovik.alerts.AlertShower.Inputs inputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    return new com.privovik.alerts.AlertShower.Deps(inputs);
  }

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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * All annotation flags are false, so Deps is marked neither scoped, singleton nor releasable.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
