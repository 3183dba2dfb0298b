/*
 * Supplies Toothpick with MaintenanceInterceptor objects, combining a Maintenance503Notifier and
 * an ErrorDelegate taken from the requesting scope. Both types live in a different package tree
 * from the interceptor, so the scope that injects it must carry bindings from both parts of the
 * program.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for MaintenanceInterceptor. */
public final class MaintenanceInterceptor__Factory implements Factory<MaintenanceInterceptor> {
  @Override
  public MaintenanceInterceptor createInstance(Scope scope) {
    // Resolved once, so that both lookups below hit the same scope.
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.data.network.di.providers.Maintenance503Notifier maintenance503Notifier0 = targetScope.getInstance(com.privovik.squire.data.network.di.providers.Maintenance503Notifier.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate1 = targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    // The notifier comes first and the delegate second, matching the constructor's parameter
    // order.
    return new MaintenanceInterceptor(maintenance503Notifier0, errorDelegate1);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means nothing is cached, so each injection constructs a fresh interceptor.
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
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
