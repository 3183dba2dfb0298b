package com.privovik.squire.utils.deeplink

/**
 * What a deep link carries: an appointment or a reservation to open, a short link still to be
 * resolved, or nothing usable.
 */
sealed class DeepLinkResult {
    data class Appointment(val appointmentId: String) : DeepLinkResult()
    data class ReservationCode(val reservationCode: String) : DeepLinkResult()
    data class ShortLink(val url: String) : DeepLinkResult()
    data class MalformedDeepLink(val url: String) : DeepLinkResult()
    data class UnknownDeepLink(val url: String) : DeepLinkResult()
}
