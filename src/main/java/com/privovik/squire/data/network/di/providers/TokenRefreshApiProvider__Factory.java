/*
 * Assembles a TokenRefreshApiProvider for Toothpick from two lookups in the requesting scope: the
 * Retrofit bound under the Unauthorized qualifier name, and the SessionTokenStorage.
 * createInstance builds a new provider on every call, and every flag method answers false.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.network.authenticator.SessionTokenStorage;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class TokenRefreshApiProvider__Factory implements Factory<TokenRefreshApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public TokenRefreshApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The second argument is the qualifier annotation's full class name, which selects a named
    // binding. That binding is separate from the plain Retrofit used by
    // SignInApiProvider__Factory.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.Unauthorized");
    SessionTokenStorage param2 = (SessionTokenStorage)targetScope.getInstance(SessionTokenStorage.class);
    TokenRefreshApiProvider instance = new TokenRefreshApiProvider(param1
         , param2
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
