/*
 * Builds an AvailabilityTimesRepository for Toothpick from the one AvailabilityTimesApi found in
 * the requesting scope.
 */
package com.privovik.squire.data.features.times;

import toothpick.Factory;
import toothpick.Scope;

public final class AvailabilityTimesRepository__Factory implements Factory<AvailabilityTimesRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public AvailabilityTimesRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The API comes from the same scope that was passed in, because getTargetScope hands back its
    // argument unchanged.
    AvailabilityTimesApi timesApi = targetScope.getInstance(AvailabilityTimesApi.class);
    return new AvailabilityTimesRepository(timesApi);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, the result is neither held as a singleton nor tied to a
   * scope.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
