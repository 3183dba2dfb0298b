/*
 * Creates a LocationSearchFragment for the Toothpick injector and fills its injected fields
 * through LocationSearchFragment__MemberInjector before returning it. All annotation flags are
 * false, so each request gets a new, unscoped fragment.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationSearchFragment__Factory implements Factory<LocationSearchFragment> {

  /**
   * Held for the factory's lifetime and reused for every fragment it creates.
   */
  private MemberInjector<LocationSearchFragment> memberInjector = new LocationSearchFragment__MemberInjector();

  @Override
  public LocationSearchFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationSearchFragment locationSearchFragment = new LocationSearchFragment();
    // Injection runs only after the no-argument constructor, so the fields are filled before the
    // fragment is returned but are not yet set inside its constructor.
    memberInjector.inject(locationSearchFragment, targetScope);
    return locationSearchFragment;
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
