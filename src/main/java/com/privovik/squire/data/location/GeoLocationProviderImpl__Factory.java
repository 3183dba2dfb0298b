/*
 * Builds a GeoLocationProviderImpl for Toothpick from the Application found in the requesting
 * scope.
 */
package com.privovik.squire.data.location;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class GeoLocationProviderImpl__Factory implements Factory<GeoLocationProviderImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public GeoLocationProviderImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is keyed by the Application class itself, so the scope must bind Application; a
    // binding made only for Context would not satisfy it.
    Application applicationContext = targetScope.getInstance(Application.class);
    return new GeoLocationProviderImpl(applicationContext);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so this factory asks for no singleton caching.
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
