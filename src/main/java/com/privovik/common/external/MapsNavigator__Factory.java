/*
 * Creates a MapsNavigator for Toothpick, handing it the CurrentActivityWatcher taken from the
 * requesting scope.
 */
package com.privovik.common.external;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MapsNavigator__Factory implements Factory<MapsNavigator> {
  @Override @SuppressWarnings("unchecked")
  public MapsNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new MapsNavigator(targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class));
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
