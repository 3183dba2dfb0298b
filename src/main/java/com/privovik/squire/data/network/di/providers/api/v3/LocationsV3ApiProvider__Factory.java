/*
 * Builds a LocationsV3ApiProvider for Toothpick around the Retrofit that the requesting scope
 * binds under the FlagshipV3 qualifier name.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class LocationsV3ApiProvider__Factory implements Factory<LocationsV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public LocationsV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SignInApiProvider__Factory takes the unnamed Retrofit, but this lookup is qualified, so the
    // provider gets the FlagshipV3 binding rather than the default one.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    LocationsV3ApiProvider instance = new LocationsV3ApiProvider(param1
    );
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * The scope is passed through unchanged, so the lookup is not redirected to another scope.
   */
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
