/*
 * Wraps a marker icon with its origin: a placeholder, a logo loaded from the network, or a local
 * drawable; each subclass returns the descriptor it was built with.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.google.android.gms.maps.model.BitmapDescriptor

sealed class ShopMapLogo(
    open val descriptor: BitmapDescriptor
) {

    /**
     * When shopHasNetworkLogo is true the renderer shows this placeholder first and then fetches
     * the network logo to replace it.
     */
    class PlaceholderMapLogo(
        bitmapDescriptor: BitmapDescriptor,
        val shopHasNetworkLogo: Boolean
    ) : ShopMapLogo(bitmapDescriptor) {
        val bitmap: BitmapDescriptor = bitmapDescriptor

        override val descriptor: BitmapDescriptor
            get() = bitmap
    }

    class NetworkMapLogo(
        bitmapDescriptor: BitmapDescriptor
    ) : ShopMapLogo(bitmapDescriptor) {
        val bitmap: BitmapDescriptor = bitmapDescriptor

        override val descriptor: BitmapDescriptor
            get() = bitmap
    }

    class LocalMapLogo(
        bitmapDescriptor: BitmapDescriptor
    ) : ShopMapLogo(bitmapDescriptor) {
        val bitmap: BitmapDescriptor = bitmapDescriptor

        override val descriptor: BitmapDescriptor
            get() = bitmap
    }

}
