/*
 * Builds a MapViewInitializer for the Toothpick injector, handing it the CurrentActivityWatcher
 * found in the given scope. All annotation flags are false, so a new, unscoped instance is made
 * per request.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools;

import com.privovik.common.activity.CurrentActivityWatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class MapViewInitializer__Factory implements Factory<MapViewInitializer> {

  @Override
  public MapViewInitializer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The watcher must be bound in this scope or a parent, since getTargetScope returns the
    // incoming scope.
    CurrentActivityWatcher currentActivityWatcher = targetScope.getInstance(CurrentActivityWatcher.class);
    return new MapViewInitializer(currentActivityWatcher);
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
