/*
 * Toothpick factory that builds a new LocationsFeature from the scope it is given, resolving the
 * locations repository, shops repository, permission requester and geolocation provider in
 * constructor order.
 */
package com.privovik.squire.ribs.home_screen.main.locations.feature;

import com.privovik.squire.data.features.shops.ShopsRepository;
import com.privovik.squire.data.location.GeoLocationProvider;
import com.privovik.squire.data.repositories.LocationsRepository;

import toothpick.Factory;
import toothpick.Scope;

import com.badoo.ribs.android.permissionrequester.PermissionRequester;

public final class LocationsFeature__Factory implements Factory<LocationsFeature> {
    /**
     * All annotation flags report false, so Toothpick treats the feature as unscoped and does not
     * cache it: each createInstance call yields a new instance.
     */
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

    /**
     * Returns the caller's scope unchanged, so dependencies are looked up from wherever the
     * feature is requested.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public LocationsFeature createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new LocationsFeature(targetScope.getInstance(LocationsRepository.class), targetScope.getInstance(ShopsRepository.class), targetScope.getInstance(PermissionRequester.class), targetScope.getInstance(GeoLocationProvider.class));
    }
}
