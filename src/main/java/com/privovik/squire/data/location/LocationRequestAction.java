/*
 * Holds the subscribe logic for a location Observable backed by GeoLocationProviderImpl's fused
 * location client. One mode keeps delivering updates until the subscriber leaves; the other asks
 * once for the last known location.
 */
package com.privovik.squire.data.location;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LocationRequestAction implements ObservableOnSubscribe {
    // 0 subscribes to location updates, any other value reads the last known location.
    public final int action;
    /**
     * Supplies fusedLocationClient and locationRequest, which are read at subscribe time rather
     * than at construction.
     */
    public final GeoLocationProviderImpl provider;

    public LocationRequestAction(GeoLocationProviderImpl geoLocationProviderImpl, int i) {
        this.action = i;
        this.provider = geoLocationProviderImpl;
    }

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        int i = this.action;
        GeoLocationProviderImpl geoLocationProviderImpl = this.provider;
        switch (i) {
            case 0:
                // Each subscription gets a new callback around its own emitter, so two subscribers
                // never share one registration.
                GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1 locationCallback = new GeoLocationProviderImpl$sharedLocationRequestObservable$2$1$locationCallback$1(observableEmitter);
                ((FusedLocationProviderClient) geoLocationProviderImpl.fusedLocationClient.getValue()).requestLocationUpdates(geoLocationProviderImpl.locationRequest, locationCallback, Looper.getMainLooper());
                // The cancellable ties disposal to removing this exact callback; without it,
                // updates would keep arriving on the main looper after the subscriber is gone.
                observableEmitter.setCancellable(new LocationRequestDisposable(geoLocationProviderImpl, locationCallback));
                return;
            default:
                // No cancellable is set here, so disposal leaves the Task running, and
                // EmitterLocationCallback checks isDisposed itself before emitting.
                Task aLocation = ((FusedLocationProviderClient) geoLocationProviderImpl.fusedLocationClient.getValue()).getLastLocation();
                EmitterLocationCallback emitterLocationCallback = new EmitterLocationCallback(observableEmitter);
                aLocation.addOnSuccessListener(emitterLocationCallback);
                aLocation.addOnFailureListener(emitterLocationCallback);
                return;
        }
    }
}
