/*
 * Toothpick factory that builds a ConfigProviderProvider by resolving an OverridableConfigProvider
 * from the scope and passing it to the constructor. createInstance always constructs a new object,
 * and the flag methods all report false, telling Toothpick the class has no scope, singleton or
 * releasable annotation.
 */
package com.privovik.common.remoteconfig.di;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfigProviderProvider__Factory implements Factory<ConfigProviderProvider> {
  @Override
  public ConfigProviderProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    // Resolution happens in the caller's own scope, because getTargetScope returns it unchanged;
    // Toothpick fails the call if no OverridableConfigProvider can be supplied.
    com.privovik.common.remoteconfig.OverridableConfigProvider overridableConfigProvider = (com.privovik.common.remoteconfig.OverridableConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.OverridableConfigProvider.class);
    ConfigProviderProvider configProviderProvider = new ConfigProviderProvider(overridableConfigProvider);
    return configProviderProvider;
  }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
