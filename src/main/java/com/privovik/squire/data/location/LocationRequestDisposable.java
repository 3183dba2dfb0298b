/*
 * Undoes a location-updates registration when the RxJava emitter it is attached to is cancelled,
 * by removing the callback from the provider's fused location client.
 */
package com.privovik.squire.data.location;

import com.google.android.gms.location.FusedLocationProviderClient;

import io.reactivex.functions.Cancellable;

public final class LocationRequestDisposable implements Cancellable {
    public final GeoLocationProviderImpl provider;
    /**
     * This must be the very instance that was given to requestLocationUpdates, because removal
     * matches that object; a newly built callback would remove nothing.
     */
    public final GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1 locationCallback;

    public LocationRequestDisposable(GeoLocationProviderImpl geoLocationProviderImpl, GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1 locationCallback) {
        this.provider = geoLocationProviderImpl;
        this.locationCallback = locationCallback;
    }

    @Override // io.reactivex.rxjava3.functions.Cancellable
    public final void cancel() {
        GeoLocationProviderImpl provider = this.provider;
        GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1 locationCallback = this.locationCallback;
        ((FusedLocationProviderClient) provider.fusedLocationClient.getValue()).removeLocationUpdates(locationCallback);
    }
}
