/*
 * Toothpick factory for CheckSumGenerator: each createInstance call builds a new instance without
 * reading anything from the scope. Every annotation flag returns false, so the container treats
 * the binding as unscoped and never caches it as a singleton.
 */
package com.privovik.common.network.interceptors.tools;

import toothpick.Factory;
import toothpick.Scope;

public final class CheckSumGenerator__Factory implements Factory<CheckSumGenerator> {
  @Override
  public CheckSumGenerator createInstance(Scope scope) {
    return new CheckSumGenerator();
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
