/*
 * Builds a SubEnvironmentSwitchInterceptor for Toothpick, resolving its only dependency, the
 * Environment, from the scope it is given.
 */
package com.privovik.common.data.environment;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SubEnvironmentSwitchInterceptor__Factory implements Factory<SubEnvironmentSwitchInterceptor> {
  @Override @SuppressWarnings("unchecked")
  public SubEnvironmentSwitchInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Environment must be bound in this scope or a parent it can reach, or getInstance cannot
    // supply it.
    return new SubEnvironmentSwitchInterceptor(targetScope.getInstance(com.privovik.common.data.environment.Environment.class));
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
