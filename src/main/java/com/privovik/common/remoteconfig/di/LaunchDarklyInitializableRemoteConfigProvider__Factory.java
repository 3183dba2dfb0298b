/*
 * Toothpick factory that builds a LaunchDarklyInitializableRemoteConfigProvider around a
 * LaunchDarklyInitializableRemoteConfig resolved from the scope.
 */
package com.privovik.common.remoteconfig.di;

import toothpick.Factory;
import toothpick.Scope;

public final class LaunchDarklyInitializableRemoteConfigProvider__Factory implements Factory<LaunchDarklyInitializableRemoteConfigProvider> {
  @Override
  public LaunchDarklyInitializableRemoteConfigProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    // The concrete LaunchDarklyInitializableRemoteConfig class is requested, not an interface, so
    // the scope must be able to supply that exact type.
    com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig launchDarklyInitializableRemoteConfig = (com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig) targetScope.getInstance(com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig.class);
    LaunchDarklyInitializableRemoteConfigProvider launchDarklyInitializableRemoteConfigProvider = new LaunchDarklyInitializableRemoteConfigProvider(launchDarklyInitializableRemoteConfig);
    return launchDarklyInitializableRemoteConfigProvider;
  }
  /**
   * All five flag methods return false, so Toothpick treats the class as unscoped and not a
   * singleton, and createInstance builds a fresh provider on every call.
   */
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  /**
   * Returning the given scope means dependencies are looked up in the caller's scope, not in some
   * other scope chosen by the factory.
   */
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
