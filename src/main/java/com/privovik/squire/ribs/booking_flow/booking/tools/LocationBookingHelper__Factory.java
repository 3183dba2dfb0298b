/*
 * Creates a LocationBookingHelper for Toothpick from the CurrentActivityWatcher and UriParser
 * resolved in the scope passed in. All annotation flags are false, so each request yields a new
 * helper.
 */
package com.privovik.squire.ribs.booking_flow.booking.tools;

import com.privovik.common.activity.CurrentActivityWatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationBookingHelper__Factory implements Factory<LocationBookingHelper> {
  @Override
  public LocationBookingHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CurrentActivityWatcher presentation = targetScope.getInstance(CurrentActivityWatcher.class);
    // UriParser also comes from the scope, so a fresh parser is made for each helper unless the
    // scope binds one differently.
    UriParser presentation1 = targetScope.getInstance(UriParser.class);
    LocationBookingHelper locationBookingHelper = new LocationBookingHelper(presentation, presentation1);
    return locationBookingHelper;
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
