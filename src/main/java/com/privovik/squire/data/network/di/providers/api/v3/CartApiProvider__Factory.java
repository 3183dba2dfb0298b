/*
 * Constructs a CartApiProvider for Toothpick, handing it the Retrofit that the requesting scope
 * binds under the FlagshipV3 qualifier name.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class CartApiProvider__Factory implements Factory<CartApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public CartApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    // Nothing is cached here. Every flag method answers false, so Toothpick receives an unscoped
    // factory and this constructor runs on each createInstance call.
    CartApiProvider instance = new CartApiProvider(param1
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
   * Because the incoming scope is returned unchanged, the FlagshipV3 lookup starts from the
   * caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
