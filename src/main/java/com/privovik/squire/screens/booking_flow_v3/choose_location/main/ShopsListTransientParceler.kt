package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.os.Parcel
import com.privovik.common.utils.TransientParceler
import com.privovik.squire.data.features.shops.Shop

/**
 * Parcels a List<Shop> as transient, so the list falls back to emptyList() instead of being
 * written out.
 */
class ShopsListTransientParceler :
    TransientParceler<List<Shop>>(emptyList()) {
    companion object {
        @JvmField
        val instance: ShopsListTransientParceler = ShopsListTransientParceler()

        /**
         * BookingMap.State does not write its shops, so nothing is read and the list starts empty.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(parcel: Parcel): List<Shop> = emptyList()
    }
}
