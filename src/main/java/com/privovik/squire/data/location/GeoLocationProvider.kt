package com.privovik.squire.data.location

import com.privovik.squire.data.features.common.LatLon
import io.reactivex.Observable

/**
 * The device's position from the fused location client, one item per fix.
 */
interface GeoLocationProvider {
    fun observeLocation(): Observable<LatLon>
}
