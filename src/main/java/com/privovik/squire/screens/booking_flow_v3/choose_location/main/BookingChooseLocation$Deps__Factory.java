/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseLocation$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs flowArgs = (com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs.class);
    com.privovik.squire.data.features.shops.ShopsRepository shopsRepository = (com.privovik.squire.data.features.shops.ShopsRepository) targetScope.getInstance(com.privovik.squire.data.features.shops.ShopsRepository.class);
    com.privovik.squire.data.location.GeoLocationProvider geoLocationProvider = (com.privovik.squire.data.location.GeoLocationProvider) targetScope.getInstance(com.privovik.squire.data.location.GeoLocationProvider.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs.class);
    com.privovik.common.external.MapsNavigator mapsNavigator = (com.privovik.common.external.MapsNavigator) targetScope.getInstance(com.privovik.common.external.MapsNavigator.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.github.terrakok.cicerone.Router bookingOverlayRouter = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay");
    com.privovik.features.permissions.PermissionsManager permissionsManager = (com.privovik.features.permissions.PermissionsManager) targetScope.getInstance(com.privovik.features.permissions.PermissionsManager.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops chooseLocationShops = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops.class);
    com.privovik.common.remoteconfig.ConfigProvider config = (com.privovik.common.remoteconfig.ConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.ConfigProvider.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Deps(flowArgs, shopsRepository, geoLocationProvider, parentListener, inputs, mapsNavigator, router, bookingOverlayRouter, permissionsManager, chooseLocationShops, config);
  }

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
