/*
 * Creates an InstagramNavigator for Toothpick from two scope lookups, a CurrentActivityWatcher and
 * the Application; all annotation queries answer false.
 */
package com.privovik.common.external;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class InstagramNavigator__Factory implements Factory<InstagramNavigator> {
  @Override @SuppressWarnings("unchecked")
  public InstagramNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order, watcher first, then Application, and both must
    // be bound where this scope can reach them.
    return new InstagramNavigator(targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class),targetScope.getInstance(android.app.Application.class));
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
