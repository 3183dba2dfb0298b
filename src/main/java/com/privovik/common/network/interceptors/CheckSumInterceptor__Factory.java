/*
 * Creates CheckSumInterceptor objects for Toothpick, handing each one the CheckSumGenerator that
 * the requesting scope resolves.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for CheckSumInterceptor. */
public final class CheckSumInterceptor__Factory implements Factory<CheckSumInterceptor> {
  @Override
  public CheckSumInterceptor createInstance(Scope scope) {
    // Whether the generator is shared between interceptors depends on how CheckSumGenerator is
    // bound in the scope, not on this factory.
    com.privovik.common.network.interceptors.tools.CheckSumGenerator checkSumGenerator0 = getTargetScope(scope).getInstance(com.privovik.common.network.interceptors.tools.CheckSumGenerator.class);
    return new CheckSumInterceptor(checkSumGenerator0);
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, any scope may build this interceptor, and the lookup stays in the
    // scope given to createInstance.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
