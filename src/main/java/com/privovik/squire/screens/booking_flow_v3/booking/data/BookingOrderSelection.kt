package com.privovik.squire.screens.booking_flow_v3.booking.data

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.ApptOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.ApptsInfo
import yy.e_2

/**
 * Applies updater to the last appointment order, creating a first one when there is none; earlier
 * orders are kept unchanged and in order.
 */
fun BookingOrderSelection.updateApptOrder(updater: (ApptOrderSelection) -> ApptOrderSelection): BookingOrderSelection {
    val apptInfo = this.apptsInfo
    val newApptInfo = if (apptInfo == null) {
        // With no ApptsInfo yet, a default ApptOrderSelection is passed through updater so the
        // result always holds exactly one order.
        ApptsInfo(listOf(updater(ApptOrderSelection())))
    } else {
        val apptsOrders = apptInfo.apptsOrders
        // An empty list is treated like a missing one, but logged.
        if (apptsOrders.isEmpty()) {
            e_2.a.r("apptsOrders was empty, adding new ApptOrderSelection...")
            ApptsInfo.of(listOf(updater(ApptOrderSelection())))
        } else {
            val lastAppt = apptsOrders.last()
            // Only the last entry is replaced; for orders [a, b, c] the result is [a, b,
            // updater(c)].
            ApptsInfo.of(
                apptsOrders
                    .dropLast(1)
                    .plus(updater(lastAppt))
            )
        }
    }
    return this.copy(apptsInfo = newApptInfo)
}
