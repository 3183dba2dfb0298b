/*
 * Toothpick factory that builds a LaunchDarklyConfigProvider from an LDClient instance and a Map of
 * defaults, both resolved from the scope passed in, which getTargetScope returns unchanged.
 */
package com.privovik.common.remoteconfig.di;

import java.util.Map;

import toothpick.Factory;
import toothpick.Scope;

public final class LaunchDarklyConfigProvider__Factory implements Factory<LaunchDarklyConfigProvider> {
  @Override
  public LaunchDarklyConfigProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    com.launchdarkly.sdk.android.LDClient lDClient = (com.launchdarkly.sdk.android.LDClient) targetScope.getInstance(com.launchdarkly.sdk.android.LDClient.class);
    // The Map is looked up under a name, so only a Map bound with the RemoteConfigDefaults
    // qualifier string satisfies it, and an unnamed Map binding is not used. The raw Map type
    // carries no key or value types, so none are checked here.
    Map defaults = (Map) targetScope.getInstance(Map.class, "com.privovik.common.remoteconfig.di.RemoteConfigDefaults");
    LaunchDarklyConfigProvider launchDarklyConfigProvider = new LaunchDarklyConfigProvider(lDClient, defaults);
    return launchDarklyConfigProvider;
  }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
