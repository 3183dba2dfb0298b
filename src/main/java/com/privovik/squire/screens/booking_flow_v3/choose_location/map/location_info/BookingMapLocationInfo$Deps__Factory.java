/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every flag method below returns false, so Toothpick treats Deps as unscoped and builds a new
 * Deps through createInstance on each request rather than caching one.
 */
public final class BookingMapLocationInfo$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Deps createInstance(Scope scope) {
    // The lookups run in the scope that asked for Deps, and Toothpick resolves each type there or
    // up its parent chain. Inputs and Outputs resolve to the instances that BookingMapModule binds
    // when the asking scope is that module's scope or a child of it. This is how the sheet and the
    // map end up sharing the same two channels.
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs outputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs.class);
    com.privovik.squire.data.location.GeoLocationProvider geoLocationProvider = (com.privovik.squire.data.location.GeoLocationProvider) targetScope.getInstance(com.privovik.squire.data.location.GeoLocationProvider.class);
    com.privovik.features.permissions.PermissionsManager permissionManager = (com.privovik.features.permissions.PermissionsManager) targetScope.getInstance(com.privovik.features.permissions.PermissionsManager.class);
    com.privovik.common.activity.CurrentActivityWatcher activityWatcher = (com.privovik.common.activity.CurrentActivityWatcher) targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class);
    // Arguments are passed in the order of Deps' constructor, so any change to that constructor's
    // parameter list has to be matched here.
    return new com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Deps(router, inputs, outputs, geoLocationProvider, permissionManager, activityWatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is returned unchanged, so Deps is not pinned to an annotated scope and
    // resolves from wherever it is requested.
    return scope;
  }

  /**
   * With no provides-singleton or provides-releasable marker, an instance is neither kept for
   * reuse nor released with a scope.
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
