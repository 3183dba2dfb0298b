/*
 * Builds DebugApiDelayInterceptor objects for Toothpick from the SharedPreferences instance bound
 * in the requesting scope.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for DebugApiDelayInterceptor. */
public final class DebugApiDelayInterceptor__Factory implements Factory<DebugApiDelayInterceptor> {
  @Override
  public DebugApiDelayInterceptor createInstance(Scope scope) {
    // SharedPreferences is a platform interface, so Toothpick cannot construct it itself, and a
    // binding for it must exist somewhere in the scope chain.
    android.content.SharedPreferences sharedPreferences0 = getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new DebugApiDelayInterceptor(sharedPreferences0);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton: each injection gets its own interceptor, though they may all hold the same
    // preferences object.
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
