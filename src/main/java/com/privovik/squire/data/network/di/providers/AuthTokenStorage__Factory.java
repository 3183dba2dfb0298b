/*
 * Builds the app's AuthTokenStorage for Toothpick by wrapping the common TokenStorage taken from
 * the requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.network.authenticator.TokenStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthTokenStorage__Factory implements Factory<AuthTokenStorage> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthTokenStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The common TokenStorage is named fully qualified and looked up by that exact class, so the
    // scope must bind it under com.privovik.common.network.authenticator.TokenStorage.
    com.privovik.common.network.authenticator.TokenStorage tokenStorage = targetScope.getInstance(
            com.privovik.common.network.authenticator.TokenStorage.class
    );
    return new AuthTokenStorage(
            tokenStorage
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is set, so each injection through this factory can yield a new wrapper.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
