/*
 * Builds a PayfacV3ApiProvider for Toothpick on each createInstance call, passing it the Retrofit
 * bound under the FlagshipV3 qualifier name in the requesting scope.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class PayfacV3ApiProvider__Factory implements Factory<PayfacV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public PayfacV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is made by Retrofit.class, so the cast matches. The qualifier string decides
    // which Retrofit binding answers.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    PayfacV3ApiProvider instance = new PayfacV3ApiProvider(param1
    );
    return instance;
  }

  /**
   * All five flags are false, so this factory asks Toothpick for no caching or release handling.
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
