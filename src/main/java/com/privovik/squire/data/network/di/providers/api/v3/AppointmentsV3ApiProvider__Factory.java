/*
 * Supplies Toothpick with a new AppointmentsV3ApiProvider on every createInstance call. It is
 * built from the Retrofit registered under the FlagshipV3 qualifier name in the requesting scope.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class AppointmentsV3ApiProvider__Factory implements Factory<AppointmentsV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentsV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name string must match the qualifier annotation's full class name exactly. Any other
    // string selects a different named binding, not this Retrofit.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    AppointmentsV3ApiProvider instance = new AppointmentsV3ApiProvider(param1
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

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
