/*
 * Creates a MoshiProvider for Toothpick with its no-argument constructor and takes nothing from
 * the scope.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class MoshiProvider__Factory implements Factory<MoshiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public MoshiProvider createInstance(Scope scope) {
    return new MoshiProvider();
  }

  /**
   * The scope is passed back unchanged and every annotation flag is false, so Toothpick neither
   * redirects the lookup nor caches the provider.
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
