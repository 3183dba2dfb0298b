/*
 * Produces a BarbersV3ApiProvider for Toothpick from the Retrofit bound under the FlagshipV3
 * qualifier name, resolved in whatever scope the request arrives through.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class BarbersV3ApiProvider__Factory implements Factory<BarbersV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public BarbersV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every factory in this v3 package asks for this same named Retrofit, so all of those
    // providers are built on whatever the scope supplies for FlagshipV3.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    BarbersV3ApiProvider instance = new BarbersV3ApiProvider(param1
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
