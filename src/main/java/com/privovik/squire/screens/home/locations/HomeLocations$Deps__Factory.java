/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.home.locations;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeLocations$Deps__Factory implements Factory<com.privovik.squire.screens.home.locations.HomeLocations.Deps> {
  @Override
  public com.privovik.squire.screens.home.locations.HomeLocations.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.data.features.shops.ShopsRepository shopsRepository = (com.privovik.squire.data.features.shops.ShopsRepository) targetScope.getInstance(com.privovik.squire.data.features.shops.ShopsRepository.class);
    com.privovik.squire.screens.home.locations.HomeLocations.ParentListener parentListener = (com.privovik.squire.screens.home.locations.HomeLocations.ParentListener) targetScope.getInstance(com.privovik.squire.screens.home.locations.HomeLocations.ParentListener.class);
    com.privovik.features.permissions.PermissionsManager permissionManager = (com.privovik.features.permissions.PermissionsManager) targetScope.getInstance(com.privovik.features.permissions.PermissionsManager.class);
    com.privovik.squire.data.location.GeoLocationProvider geoLocationProvider = (com.privovik.squire.data.location.GeoLocationProvider) targetScope.getInstance(com.privovik.squire.data.location.GeoLocationProvider.class);
    com.privovik.squire.android.app.BrandInfoProvider brandInfoProvider = (com.privovik.squire.android.app.BrandInfoProvider) targetScope.getInstance(com.privovik.squire.android.app.BrandInfoProvider.class);
    com.privovik.squire.screens.home.locations.HomeLocations.Inputs inputs = (com.privovik.squire.screens.home.locations.HomeLocations.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.locations.HomeLocations.Inputs.class);
    com.privovik.common.analytics.AnalyticsService analyticsService = (com.privovik.common.analytics.AnalyticsService) targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    return new com.privovik.squire.screens.home.locations.HomeLocations.Deps(shopsRepository, parentListener, permissionManager, geoLocationProvider, brandInfoProvider, inputs, analyticsService);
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
