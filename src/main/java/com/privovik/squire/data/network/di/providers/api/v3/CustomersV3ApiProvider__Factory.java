/*
 * Creates a CustomersV3ApiProvider for Toothpick from the FlagshipV3-named Retrofit in the
 * requesting scope, building a new provider on each createInstance call.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class CustomersV3ApiProvider__Factory implements Factory<CustomersV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public CustomersV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope holds no Retrofit under this name, getInstance fails and the constructor is
    // never reached.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    CustomersV3ApiProvider instance = new CustomersV3ApiProvider(param1
    );
    return instance;
  }

  /**
   * Answering false here and in the following flag methods tells Toothpick the class has no scope,
   * singleton or releasable marking.
   */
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
