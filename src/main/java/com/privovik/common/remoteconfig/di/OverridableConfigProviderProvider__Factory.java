/*
 * Toothpick factory that builds an OverridableConfigProviderProvider from an
 * InitializableRemoteConfig and the Application, both resolved from the caller's scope.
 */
package com.privovik.common.remoteconfig.di;

import toothpick.Factory;
import toothpick.Scope;

public final class OverridableConfigProviderProvider__Factory implements Factory<OverridableConfigProviderProvider> {
  @Override
  public OverridableConfigProviderProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    // The InitializableRemoteConfig type is requested, so whichever implementation the scope binds
    // to it is passed on, and the factory depends on that binding existing.
    com.privovik.common.remoteconfig.InitializableRemoteConfig initializableRemoteConfig = (com.privovik.common.remoteconfig.InitializableRemoteConfig) targetScope.getInstance(com.privovik.common.remoteconfig.InitializableRemoteConfig.class);
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    OverridableConfigProviderProvider overridableConfigProviderProvider = new OverridableConfigProviderProvider(initializableRemoteConfig, application);
    return overridableConfigProviderProvider;
  }
  /**
   * All flag methods return false, so Toothpick sees no scope, singleton or releasable annotation,
   * and createInstance builds a new provider on each call instead of reusing one.
   */
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
