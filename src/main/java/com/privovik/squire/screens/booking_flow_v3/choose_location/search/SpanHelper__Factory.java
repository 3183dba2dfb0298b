/*
 * Supplies SpanHelper instances to the Toothpick injector; all annotation flags are false, so each
 * request gets a new one.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search;

import toothpick.Factory;
import toothpick.Scope;

public final class SpanHelper__Factory implements Factory<SpanHelper> {

  @Override
  public SpanHelper createInstance(Scope scope) {
    // The scope is unused because SpanHelper is built with no dependencies.
    return new SpanHelper();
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
