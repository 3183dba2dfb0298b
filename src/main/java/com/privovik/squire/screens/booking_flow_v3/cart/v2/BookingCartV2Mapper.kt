/*
 * Holds helpers for the cart: a readiness check for the first appointment, service labels and a
 * total across all appointment orders. JvmName exposes these functions to Java as the
 * BookingCartV2Mapper class.
 */
@file:JvmName("BookingCartV2Mapper")

package com.privovik.squire.screens.booking_flow_v3.cart.v2

import com.privovik.resources.Text
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.utils.getTotalCostText

// True when the first appointment order has a barber and at least one service
fun BookingOrderSelection.hasSelectedAppointment(): Boolean {
    // An empty order list gives null here, which fails the check, and a shop is also required.
    val selection = apptsInfo?.apptsOrders?.getOrNull(0)
    return shop != null && selection != null && selection.effectiveBarberInfo != null &&
        !selection.services.isNullOrEmpty()
}

fun Service?.cartLabel(withPlus: Boolean): Text.PlainText? {
    if (this == null) return null
    return Text.PlainText((if (withPlus) "+ " else "").plus(name))
}

fun cartTotalLabel(bookingInfo: BookingInfo): Text.PlainText? {
    val selection = bookingInfo.orderSelection
    // Orders without resolved services are skipped, and a missing apptsInfo gives an empty list,
    // so getTotalCostText always receives a list.
    val costs = selection.apptsInfo?.apptsOrders?.mapNotNull { it.resolvedServices }?.flatten() ?: emptyList()
    var tipsSum = 0L
    if (bookingInfo.orderConfirmed) {
        // Tips from each order are added only after confirmation; for example, 200 and 300 cents
        // give 500, and orders without a tip add nothing.
        selection.apptsInfo?.apptsOrders?.forEach { order ->
            tipsSum += order.tipInfo?.selectedTip?.amount?.cents ?: 0L
        }
    }
    return costs.getTotalCostText(tipsSum)
}
