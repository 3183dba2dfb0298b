/*
 * Builds a BarbersApiProvider for Toothpick from the Retrofit instance bound in the requesting
 * scope.
 */
package com.privovik.squire.data.network.di.providers;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class BarbersApiProvider__Factory implements Factory<BarbersApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public BarbersApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the caller's own scope, because getTargetScope returns it unchanged; if
    // Retrofit is unbound there, the constructor is never reached.
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new BarbersApiProvider(
            retrofit
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags answer false, so no single provider instance is held.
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
