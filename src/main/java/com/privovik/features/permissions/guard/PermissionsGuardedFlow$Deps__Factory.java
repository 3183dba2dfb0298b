/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.features.permissions.guard;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionsGuardedFlow$Deps__Factory implements Factory<com.privovik.features.permissions.guard.PermissionsGuardedFlow.Deps> {
  @Override
  public com.privovik.features.permissions.guard.PermissionsGuardedFlow.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    return new com.privovik.features.permissions.guard.PermissionsGuardedFlow.Deps();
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
