/*
 * Parcelable arguments for the thank-you screen. They describe either a successful booking, with
 * the appointment, payment method and new-customer flag, or a case with no data for when the
 * appointment could not be retrieved.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.data

import android.os.Parcelable
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import kotlinx.parcelize.Parcelize

sealed class BookingThankYouArgs : Parcelable {
    @Parcelize
    data class Success(
        val appt: Appointment,
        val paymentMethod: PaymentMethod,
        val isNewCustomer: Boolean
    ) : BookingThankYouArgs()

    @Parcelize
    object ErrorRetrievingAppt : BookingThankYouArgs()
}
