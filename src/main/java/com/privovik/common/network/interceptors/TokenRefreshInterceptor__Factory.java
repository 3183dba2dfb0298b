/*
 * Creates TokenRefreshInterceptor objects for Toothpick, injecting the SessionTokenStorage and
 * TokenRefreshApi found in the requesting scope. These are the same two types the
 * TokenAuthenticator factory asks for, so whether the two share token state depends only on how
 * those types are bound.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for TokenRefreshInterceptor. */
public final class TokenRefreshInterceptor__Factory implements Factory<TokenRefreshInterceptor> {
  @Override
  public TokenRefreshInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.common.network.authenticator.SessionTokenStorage sessionTokenStorage0 = targetScope.getInstance(com.privovik.common.network.authenticator.SessionTokenStorage.class);
    com.privovik.common.network.authenticator.TokenRefreshApi tokenRefreshApi1 = targetScope.getInstance(com.privovik.common.network.authenticator.TokenRefreshApi.class);
    // The storage comes first and the refresh API second, matching the constructor's parameter
    // order.
    return new TokenRefreshInterceptor(sessionTokenStorage0, tokenRefreshApi1);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // There is no singleton flag, so each request yields a separate interceptor. Any shared token
    // state lives in the injected storage, not in this factory.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
