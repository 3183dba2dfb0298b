/*
 * Creates an AppRestarter from an Android Context and an AuthorizationFeature, both resolved from
 * the scope Toothpick supplies and passed in constructor order.
 */
package com.privovik.squire.utils;

import android.content.Context;

import com.privovik.squire.data.auth.AuthorizationFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class AppRestarter__Factory implements Factory<AppRestarter> {
  @Override
  public AppRestarter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppRestarter restarter = new AppRestarter(
    targetScope.getInstance(Context.class),
    targetScope.getInstance(AuthorizationFeature.class)    );
    return restarter;
  }
  /**
   * None of the annotation flags are set, so the restarter is not cached by any scope and
   * createInstance runs on every request for it.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
