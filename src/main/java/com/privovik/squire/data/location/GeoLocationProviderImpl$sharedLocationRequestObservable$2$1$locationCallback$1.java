/*
 * The location-updates callback of one subscription to GeoLocationProviderImpl's shared
 * observable: each newest fix goes to that subscription's emitter while it still listens.
 */
package com.privovik.squire.data.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import io.reactivex.ObservableEmitter;

public final class GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1 extends LocationCallback {
    public final ObservableEmitter<Location> emitter;

    public GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1(ObservableEmitter<Location> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null && !emitter.isDisposed()) {
            emitter.onNext(location);
        }
    }
}
