/*
 * Toothpick factory that resolves a LocationsApi and a BrandInfoProvider from the requesting scope
 * and builds a new LocationsRepository from them on each call.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.LocationsApi;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationsRepository__Factory implements Factory<LocationsRepository> {

    @Override public LocationsRepository createInstance(Scope scope) {
        // Because getTargetScope returns its argument, both lookups resolve in the scope that
        // asked for the repository.
        final Scope targetScope = getTargetScope(scope);
        final LocationsApi api = targetScope.getInstance(LocationsApi.class);
        final BrandInfoProvider brandInfoProvider = targetScope.getInstance(BrandInfoProvider.class);

        // The api comes first and brandInfoProvider second, matching the constructor.
        return new LocationsRepository(api, brandInfoProvider);
    }

    @Override public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * All annotation flags are false, so the binding carries no scope, singleton or releasable
     * marker.
     */
    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
}
