/*
 * Parcelable map argument that chooses between showing every shop and showing one given shop.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.data

import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import kotlinx.parcelize.Parcelize

sealed class BookingMapArgs : Parcelable {

    @Parcelize
    object AllShops : BookingMapArgs()

    @Parcelize
    data class JustOneShop(val shop: Shop) : BookingMapArgs()
}
