/*
 * Supplies UriParser instances to Toothpick through the no-argument constructor, ignoring the
 * scope, and reports no singleton, releasable or scope annotation, so every request gets a new
 * parser.
 */
package com.privovik.squire.ribs.booking_flow.booking.tools;

import toothpick.Factory;
import toothpick.Scope;

public final class UriParser__Factory implements Factory<UriParser> {
  @Override
  public UriParser createInstance(Scope scope) {
    UriParser uriParser = new UriParser();
    return uriParser;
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
