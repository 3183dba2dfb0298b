/*
 * Creates a ServicesV3ApiProvider for Toothpick from the Retrofit named by the FlagshipV3
 * qualifier, looked up in the scope createInstance receives.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class ServicesV3ApiProvider__Factory implements Factory<ServicesV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ServicesV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier is written out as a string rather than read from the annotation class.
    // Renaming or moving the FlagshipV3 annotation therefore breaks this lookup without any
    // compile error.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    ServicesV3ApiProvider instance = new ServicesV3ApiProvider(param1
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
