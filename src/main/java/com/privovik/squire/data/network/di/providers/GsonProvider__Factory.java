/*
 * Creates a GsonProvider for Toothpick through its no-argument constructor and reads nothing from
 * the scope.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GsonProvider__Factory implements Factory<GsonProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public GsonProvider createInstance(Scope scope) {
    return new GsonProvider();
  }

  /**
   * The scope is returned untouched and all annotation flags are false, so Toothpick neither
   * redirects nor caches the provider.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
