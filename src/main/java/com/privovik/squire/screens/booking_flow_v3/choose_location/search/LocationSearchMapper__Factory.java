/*
 * Builds a LocationSearchMapper for the Toothpick injector from a ResourceProvider, a SpanHelper
 * and an ErrorDelegate in the given scope. All annotation flags are false, so each request gets a
 * fresh instance.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.data.network.error.ErrorDelegate;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationSearchMapper__Factory implements Factory<LocationSearchMapper> {

  @Override
  public LocationSearchMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups follow the constructor's argument order, and each resolves from the
    // caller's scope because getTargetScope returns it unchanged.
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    SpanHelper spanHelper = targetScope.getInstance(SpanHelper.class);
    ErrorDelegate errorDelegate = targetScope.getInstance(ErrorDelegate.class);
    return new LocationSearchMapper(resourceProvider, spanHelper, errorDelegate);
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
