/*
 * Parcelable arguments for the choose-time selection screen: a shop, one barber-and-services entry
 * per appointment, and a flag for showing the next available time first.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data

import android.os.Parcelable
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingChooseTimeSelectionArgs(
    val shop: Shop,
    val apptsInfo: List<ApptInfo>,
    val showNextAvailableTimeAtStart: Boolean
) : Parcelable {

    @Parcelize
    data class ApptInfo(
        val barberInfo: SelectedBarberInfo,
        val services: List<Service>
    ) : Parcelable
    
    /**
     * Set once at construction; an empty list or two or more appointments give false.
     */
    val isSingleAppt = apptsInfo.size == 1
}
