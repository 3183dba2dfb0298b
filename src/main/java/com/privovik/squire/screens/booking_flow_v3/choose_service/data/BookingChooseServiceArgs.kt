/*
 * Parcelable arguments for the choose-service screen, as a sealed type whose two variants both
 * carry the already selected services and the shop, with SpecificBarber also carrying the chosen
 * barber. Shop and Barber each hold their own allowMultipleServices flag.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import android.os.Parcelable
import com.privovik.squire.data.features.services.Service
import kotlinx.parcelize.Parcelize
import java.util.Currency

sealed class BookingChooseServiceArgs : Parcelable {
    abstract val selectedServices: List<Service>
    abstract val shop: Shop

    @Parcelize
    data class SpecificBarber(
        override val selectedServices: List<Service>,
        override val shop: Shop,
        val barber: Barber,
    ) : BookingChooseServiceArgs()

    @Parcelize
    data class AnyBarber(
        override val selectedServices: List<Service>,
        override val shop: Shop,
    ) : BookingChooseServiceArgs()

    /**
     * allowMultipleServices defaults to false, so a Shop built without it reports false.
     */
    @Parcelize
    data class Shop(
        val id: String,
        val allowMultipleServices: Boolean = false,
        val currency: Currency,
    ) : Parcelable

    @Parcelize
    data class Barber(
        val id: String,
        val allowMultipleServices: Boolean,
    ) : Parcelable
}
