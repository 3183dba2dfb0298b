/*
 * Produces a SurveysApiProvider for Toothpick, a new one per createInstance call, wrapping the
 * Retrofit that the requesting scope binds under the FlagshipV3 qualifier name.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class SurveysApiProvider__Factory implements Factory<SurveysApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public SurveysApiProvider createInstance(Scope scope) {
    // Resolving through getTargetScope rather than the raw argument keeps the lookup on the scope
    // this factory reports to Toothpick. Here both are the same scope.
    Scope targetScope = getTargetScope(scope);
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    SurveysApiProvider instance = new SurveysApiProvider(param1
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
