/*
 * Creates a ResourceProvider over the Application found in the scope. The Application must be
 * bound there or in a parent scope.
 */
package com.privovik.squire.data;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceProvider__Factory implements Factory<ResourceProvider> {
  @Override
  public ResourceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = (Application) targetScope.getInstance(Application.class);
    ResourceProvider resourceProvider = new ResourceProvider(application);
    return resourceProvider;
  }

  /**
   * The lookup uses the caller's own scope, so different scopes can supply different Application
   * bindings.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
