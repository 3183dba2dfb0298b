/*
 * Closed set of ways to label a shop; only the name variant allows null text.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main.data

sealed class InfoDisplayMode {

    data class ShopName(val shopName: String?) : InfoDisplayMode()

    data class ShopAlias(val shopAlias: String) : InfoDisplayMode()

    data class BrandNameAndAlias(val brandName: String, val alias: String) : InfoDisplayMode()
}
