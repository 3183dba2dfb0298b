/*
 * Turns a shop into its display mode: a non-blank alias wins, otherwise the name.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main.data

import com.privovik.squire.data.features.shops.Shop

fun Shop.toInfoDisplayMode() =
    when {
        alias.isNullOrBlank().not() -> InfoDisplayMode.ShopAlias(alias!!)
        else -> InfoDisplayMode.ShopName(name)
    }

class BookingChooseLocationMapper
