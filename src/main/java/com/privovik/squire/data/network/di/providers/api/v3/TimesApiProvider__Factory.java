/*
 * Supplies a TimesApiProvider to Toothpick, built around the Retrofit bound under the FlagshipV3
 * qualifier name in the requesting scope.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class TimesApiProvider__Factory implements Factory<TimesApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public TimesApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If there is no FlagshipV3 binding, this lookup fails and no TimesApiProvider is built.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    TimesApiProvider instance = new TimesApiProvider(param1
    );
    return instance;
  }

  /**
   * These flag methods all answer false, so the factory declares itself unscoped and asks for
   * neither caching nor releasing.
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
