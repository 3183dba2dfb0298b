/*
 * Adapts a shop and its position to the clustering library; the renderer highlights the marker
 * only when focused is true and highlighting is on.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.privovik.squire.data.features.shops.Shop
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ShopMapItem(
    val posLatLng: LatLng,
    val shop: Shop,
    val focused: Boolean
) : ClusterItem {

    override fun getPosition(): LatLng = posLatLng
}
