/*
 * Builds a LocationSearchViewModel for the Toothpick injector from the LocationSearch.Deps found
 * in the given scope. All annotation flags are false, so nothing marks the result as cached or
 * scoped.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationSearchViewModel__Factory implements Factory<LocationSearchViewModel> {

  @Override
  public LocationSearchViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The deps must be bound in the incoming scope or one of its parents for this lookup to
    // resolve.
    LocationSearch.Deps deps = targetScope.getInstance(LocationSearch.Deps.class);
    LocationSearchViewModel locationSearchViewModel = new LocationSearchViewModel(deps);
    return locationSearchViewModel;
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
