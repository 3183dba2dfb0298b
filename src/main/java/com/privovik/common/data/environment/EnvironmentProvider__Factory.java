/*
 * Builds an EnvironmentProvider for Toothpick by pulling both constructor arguments from the scope
 * it is asked about. Every flag method returns false, so no singleton, scope or releasable
 * annotation is reported for the provider.
 */
package com.privovik.common.data.environment;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class EnvironmentProvider__Factory implements Factory<EnvironmentProvider> {
  @Override @SuppressWarnings("unchecked")
  public EnvironmentProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The String is looked up by its qualifier name, so it must be bound under exactly this name;
    // SharedPreferences is looked up unqualified.
    return new EnvironmentProvider(targetScope.getInstance(java.lang.String.class, "com.privovik.common.data.environment.EnvironmentKey"),targetScope.getInstance(android.content.SharedPreferences.class));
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
