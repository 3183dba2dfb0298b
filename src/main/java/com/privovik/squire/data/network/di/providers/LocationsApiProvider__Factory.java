/*
 * Builds a LocationsApiProvider for Toothpick from the Retrofit instance bound in the requesting
 * scope.
 */
package com.privovik.squire.data.network.di.providers;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationsApiProvider__Factory implements Factory<LocationsApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public LocationsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Retrofit comes from the same scope createInstance received, since getTargetScope passes it
    // straight back; a missing binding stops creation here.
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new LocationsApiProvider(
            retrofit
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, no single provider instance is kept.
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
