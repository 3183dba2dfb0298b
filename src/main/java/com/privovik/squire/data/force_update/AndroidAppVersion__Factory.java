/*
 * Creates an AndroidAppVersion for Toothpick with its no-argument constructor and needs nothing
 * from the scope.
 */
package com.privovik.squire.data.force_update;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidAppVersion__Factory implements Factory<AndroidAppVersion> {
  @Override
  @SuppressWarnings("unchecked")
  public AndroidAppVersion createInstance(Scope scope) {
    return new AndroidAppVersion();
  }

  /**
   * Returning the given scope keeps the default target even though createInstance never reads it,
   * and the false flags below mean no instance is cached as a singleton.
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
