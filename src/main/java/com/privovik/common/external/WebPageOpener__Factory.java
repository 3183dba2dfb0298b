/*
 * Creates a WebPageOpener for Toothpick using the CurrentActivityWatcher from the scope passed to
 * createInstance. It declares no scope, singleton or releasable annotation.
 */
package com.privovik.common.external;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class WebPageOpener__Factory implements Factory<WebPageOpener> {
  @Override @SuppressWarnings("unchecked")
  public WebPageOpener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only the watcher is resolved; the opener receives no Application or other extra dependency,
    // unlike InstagramNavigator.
    return new WebPageOpener(targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
