/*
 * Creates a SignInApiProvider for Toothpick from the Retrofit bound without a name in the
 * requesting scope, with no caching flags and no change of scope.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class SignInApiProvider__Factory implements Factory<SignInApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public SignInApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // No qualifier name is passed here, unlike the Unauthorized and FlagshipV3 lookups in the
    // other factories, so this takes the default Retrofit binding.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class);
    SignInApiProvider instance = new SignInApiProvider(param1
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
