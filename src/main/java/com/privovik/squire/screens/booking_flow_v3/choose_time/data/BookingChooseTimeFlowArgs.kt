/*
 * Parcelable arguments for the choose-time flow: a shop, a list of ApptInfo entries that each pair
 * a selected barber with services, and a flag that shows the next available time at start.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.data

import android.os.Parcelable
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingChooseTimeFlowArgs(
    val shop: Shop,
    val apptsInfo: List<ApptInfo>,
    val showNextAvailableTimeAtStart: Boolean,
) : Parcelable {

    @Parcelize
    data class ApptInfo(
        val barberInfo: SelectedBarberInfo,
        val services: List<Service>,
    ) : Parcelable
}
