/*
 * Supplies Toothpick with AuthorizationInterceptor objects, each wired to the SessionTokenStorage
 * resolved from the requesting scope.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AuthorizationInterceptor. */
public final class AuthorizationInterceptor__Factory implements Factory<AuthorizationInterceptor> {
  @Override
  public AuthorizationInterceptor createInstance(Scope scope) {
    // The storage must be bound in this scope or one of its parents, because getTargetScope
    // returns the caller's scope untouched.
    com.privovik.common.network.authenticator.SessionTokenStorage sessionTokenStorage0 = getTargetScope(scope).getInstance(com.privovik.common.network.authenticator.SessionTokenStorage.class);
    return new AuthorizationInterceptor(sessionTokenStorage0);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false keeps the interceptor unscoped, so a new one is made for every injection
    // point.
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
