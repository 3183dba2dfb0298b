/*
 * Makes a ConsentV3ApiProvider for Toothpick whenever createInstance is called, using the Retrofit
 * registered under the FlagshipV3 qualifier name.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class ConsentV3ApiProvider__Factory implements Factory<ConsentV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ConsentV3ApiProvider createInstance(Scope scope) {
    // getTargetScope must run first because the lookup below goes through the scope it returns.
    // Here that is the same scope createInstance was given.
    Scope targetScope = getTargetScope(scope);
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    ConsentV3ApiProvider instance = new ConsentV3ApiProvider(param1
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
