/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingMap$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.GlobalParentListener globalParentListener = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.GlobalParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.GlobalParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops chooseLocationShops = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.ChooseLocationShops.class);
    com.privovik.squire.data.location.GeoLocationProvider geoLocationProvider = (com.privovik.squire.data.location.GeoLocationProvider) targetScope.getInstance(com.privovik.squire.data.location.GeoLocationProvider.class);
    com.privovik.features.permissions.PermissionsManager permissionManager = (com.privovik.features.permissions.PermissionsManager) targetScope.getInstance(com.privovik.features.permissions.PermissionsManager.class);
    com.privovik.squire.data.features.shops.ShopsRepository shopsRepository = (com.privovik.squire.data.features.shops.ShopsRepository) targetScope.getInstance(com.privovik.squire.data.features.shops.ShopsRepository.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs locationInfoInputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs locationInfoOutputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo.Outputs.class);
    com.privovik.squire.android.main.CanShowError errorShower = (com.privovik.squire.android.main.CanShowError) targetScope.getInstance(com.privovik.squire.android.main.CanShowError.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Deps(args, router, inputs, parentListener, globalParentListener, chooseLocationShops, geoLocationProvider, permissionManager, shopsRepository, locationInfoInputs, locationInfoOutputs, errorShower);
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
