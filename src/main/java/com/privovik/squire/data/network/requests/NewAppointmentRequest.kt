/*
 * Describes one appointment booking: a customer id or new customer details, the barber, chosen
 * services, time, tip and payment options such as a token, a saved card, Google Pay or booking
 * without payment, plus recurrence and promo settings.
 */
package com.privovik.squire.data.network.requests

import java.util.Date
import java.util.HashMap

/**
 * Only barberId and platform lack defaults; sendNotifications defaults to true, and the two
 * non-null flags to false.
 */
data class NewAppointmentRequest(
    val customerId: String? = null,
    val customer: NewCustomerRequest? = null,
    val barberId: String,
    val appointment_service: List<HashMap<String, String>>? = null,
    val dateTime: Date? = null,
    val tipAmount: Int? = null,
    val paymentToken: String? = null,
    val paymentCardId: String? = null,
    val sendNotifications: Boolean? = true,
    val platform: String,
    val isRecurring: Boolean? = null,
    val recurrEveryNumDays: Int? = null,
    val promoCode: String? = null,
    val forceSave: Boolean? = null,
    val bookedWithAnyBarber: Boolean = false,
    val isGooglePay: Boolean = false,
    val bookNoPay: Boolean? = null,
    val isReservation: Boolean? = null
)
