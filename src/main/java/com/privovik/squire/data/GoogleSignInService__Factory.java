/*
 * Creates a GoogleSignInService whose only dependency, the CurrentActivityWatcher, is looked up in
 * the scope passed in.
 */
package com.privovik.squire.data;

import com.privovik.common.activity.CurrentActivityWatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleSignInService__Factory implements Factory<GoogleSignInService> {
  @Override
  public GoogleSignInService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CurrentActivityWatcher activityWatcher = (CurrentActivityWatcher) targetScope.getInstance(CurrentActivityWatcher.class);
    GoogleSignInService googleSignInService = new GoogleSignInService(activityWatcher);
    return googleSignInService;
  }

  /**
   * Returning the given scope means the watcher comes from whichever scope asked for the service,
   * not from a fixed root scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false: there is no scope, singleton or releasable annotation, so this factory by
   * itself gives Toothpick no reason to reuse an instance.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
