/*
 * Gives Toothpick a way to create ErrorToastInterceptor objects, passing each one the Application
 * resolved from the requesting scope.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for ErrorToastInterceptor. */
public final class ErrorToastInterceptor__Factory implements Factory<ErrorToastInterceptor> {
  @Override
  public ErrorToastInterceptor createInstance(Scope scope) {
    // The scope chain must hold a binding for Application, because this factory never creates one
    // itself.
    android.app.Application application0 = getTargetScope(scope).getInstance(android.app.Application.class);
    return new ErrorToastInterceptor(application0);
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
    // False leaves the interceptor free to be built in whichever scope requests it, with no tie to
    // a named scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
