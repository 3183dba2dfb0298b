/*
 * Builds a StripeKeyProvider for Toothpick by taking an Application and an Environment out of the
 * scope it is given and passing both to the constructor. Every annotation query answers false, and
 * the target scope is the caller's own scope, so nothing here narrows or caches where the provider
 * lives.
 */
package com.privovik.squire.data.stripe;

import android.app.Application;

import com.privovik.common.data.environment.Environment;

import toothpick.Factory;
import toothpick.Scope;

public final class StripeKeyProvider__Factory implements Factory<StripeKeyProvider> {
  @Override
  public StripeKeyProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    Environment environment = targetScope.getInstance(Environment.class);
    return new StripeKeyProvider(application, environment);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
