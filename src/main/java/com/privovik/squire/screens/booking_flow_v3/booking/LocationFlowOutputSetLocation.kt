/*
 * Puts the shop picked in the location flow into the order selection and clears data kept
 * alongside the previous choice.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow

internal class LocationFlowOutputSetLocation(
        private val output: BookingChooseLocationFlow.Output
) : (BookingInfo) -> BookingInfo by { info ->
    val shop = (output as BookingChooseLocationFlow.Output.LocationSelected).shop
    info.copy(
        orderSelection = info.orderSelection.copy(shop = shop, apptsInfo = null, cartId = null),
        agreements = null
             )
}
