/*
 * Lets Toothpick build a TokenAuthenticator by taking a SessionTokenStorage, an Auth401Listener
 * and a TokenRefreshApi from the injection scope and passing them to the constructor in that
 * order. Every annotation flag reports false, and the target scope is the caller's own scope. So a
 * fresh authenticator is built on each request, in whichever scope asks for it.
 */
package com.privovik.common.network.authenticator;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for TokenAuthenticator. */
public final class TokenAuthenticator__Factory implements Factory<TokenAuthenticator> {
  @Override
  public TokenAuthenticator createInstance(Scope scope) {
    // Looked up once and reused, so all three dependencies come from the same scope;
    // getTargetScope hands back the given scope unchanged.
    Scope targetScope = getTargetScope(scope);
    com.privovik.common.network.authenticator.SessionTokenStorage sessionTokenStorage0 = targetScope.getInstance(com.privovik.common.network.authenticator.SessionTokenStorage.class);
    com.privovik.common.network.authenticator.Auth401Listener auth401Listener1 = targetScope.getInstance(com.privovik.common.network.authenticator.Auth401Listener.class);
    com.privovik.common.network.authenticator.TokenRefreshApi tokenRefreshApi2 = targetScope.getInstance(com.privovik.common.network.authenticator.TokenRefreshApi.class);
    return new TokenAuthenticator(sessionTokenStorage0, auth401Listener1, tokenRefreshApi2);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means no instance is cached, so two injection points receive two separate
    // authenticators.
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
