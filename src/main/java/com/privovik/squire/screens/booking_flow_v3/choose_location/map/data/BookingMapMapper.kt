package com.privovik.squire.screens.booking_flow_v3.choose_location.map.data

import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap

object BookingMapMapper {

    @JvmStatic
    fun getShopAddress(state: BookingMap.State): String? =
        (state.focusedShop ?: state.shops.firstOrNull())?.address?.city

    /**
     * The text under the minimized map: the city of the shop it shows.
     */
    @JvmStatic
    fun mapToLocationInfoState(state: BookingMap.State): String? = getShopAddress(state)
}
