/*
 * Gives the device position as LatLon from one shared stream of fused location updates, requested
 * at high accuracy. The stream is created with LocationRequestAction(this, 0). Because of share(),
 * later subscribers join the running upstream, and it is disposed once every subscriber has left.
 */
package com.privovik.squire.data.location

import android.app.Application
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.privovik.squire.data.features.common.LatLon
import io.reactivex.Observable

/**
 * One fused-location registration is shared by all subscribers (LocationRequestAction mode 0) and
 * removed when the last one leaves.
 */
class GeoLocationProviderImpl(private val context: Application) : GeoLocationProvider {

    /**
     * Lazy, so the fused client is created on first use rather than with this object.
     */
    @JvmField
    val fusedLocationClient: Lazy<FusedLocationProviderClient> = lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * 10_000L is the update interval in milliseconds.
     */
    @JvmField
    val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()

    /**
     * Lazy, so the observable is built once and every observeLocation call maps the same shared
     * source.
     */
    private val sharedLocationRequestObservable by lazy {
        Observable.create(LocationRequestAction(this, 0)).cast(Location::class.java).share()
    }

    override fun observeLocation(): Observable<LatLon> =
        sharedLocationRequestObservable.map { LatLon(it.latitude, it.longitude) }
}
