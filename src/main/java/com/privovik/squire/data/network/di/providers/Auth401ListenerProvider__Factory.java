/*
 * Builds an Auth401ListenerProvider for Toothpick around the Auth401Notifier found in the
 * requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class Auth401ListenerProvider__Factory implements Factory<Auth401ListenerProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public Auth401ListenerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Whether providers built here share one notifier depends on how the scope binds
    // Auth401Notifier, because this factory takes whatever instance the scope returns.
    Auth401Notifier notifier = targetScope.getInstance(Auth401Notifier.class);
    return new Auth401ListenerProvider(
            notifier
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so nothing here is kept as a singleton.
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
