/*
 * Carries the choose-barber flow's input as a Parcelable: the shop, plus a flag that defaults to
 * false.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.data

import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingChooseBarberFlowArgs(
    val shop: Shop,
    val forbidAnyProfessional: Boolean = false,
) : Parcelable
