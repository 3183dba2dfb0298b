/*
 * Toothpick factory that builds a new ErrorDelegate with its no-argument constructor and pulls
 * nothing from the scope.
 */
package com.privovik.squire.data.network.error;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorDelegate__Factory implements Factory<ErrorDelegate> {

  @Override
  public ErrorDelegate createInstance(Scope scope) {
    return new ErrorDelegate();
  }

  /**
   * Returning the scope unchanged builds the instance in whichever scope asked for it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag below is false, so the binding carries no scope, singleton or releasable
   * marker.
   */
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
