package com.privovik.squire.screens.booking_flow_v3.choose_location.map.data

import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap

object BookingMapMapper {

    @JvmStatic
    fun getShopAddress(state: BookingMap.State): String? =
        (state.focusedShop ?: state.shops.firstOrNull())?.address?.city
}
