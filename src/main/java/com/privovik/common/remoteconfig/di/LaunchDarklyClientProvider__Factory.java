/*
 * Toothpick factory that builds a LaunchDarklyClientProvider from an Environment and the
 * Application, both resolved from the scope handed to createInstance, which getTargetScope returns
 * unchanged.
 */
package com.privovik.common.remoteconfig.di;

import toothpick.Factory;
import toothpick.Scope;

public final class LaunchDarklyClientProvider__Factory implements Factory<LaunchDarklyClientProvider> {
  @Override
  public LaunchDarklyClientProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor order, environment first and then application. Each
    // call returns a new provider, because no flag reports a singleton or scope annotation for
    // Toothpick to cache under.
    com.privovik.common.data.environment.Environment environment = (com.privovik.common.data.environment.Environment) targetScope.getInstance(com.privovik.common.data.environment.Environment.class);
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    LaunchDarklyClientProvider launchDarklyClientProvider = new LaunchDarklyClientProvider(environment, application);
    return launchDarklyClientProvider;
  }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
