package com.privovik.squire.utils.deeplink

import android.net.Uri
import javax.inject.Inject

/**
 * Reads a deep link: an appointment id or a reservation code, given as a query parameter or as
 * the path segment after "appointments" / "reservations". A web link with one other path segment
 * is a short link whose target the caller looks up.
 */
class DeepLinkHelper @Inject constructor() {

    fun parseDeepLink(uri: Uri): DeepLinkResult {
        val url = uri.toString()
        uri.getQueryParameter(APPOINTMENT_ID)?.let { return byValue(it, url, DeepLinkResult::Appointment) }
        uri.getQueryParameter(RESERVATION_CODE)?.let { return byValue(it, url, DeepLinkResult::ReservationCode) }

        val segments = uri.pathSegments
        return when (segments.firstOrNull()) {
            APPOINTMENTS -> byValue(segments.getOrNull(1), url, DeepLinkResult::Appointment)
            RESERVATIONS -> byValue(segments.getOrNull(1), url, DeepLinkResult::ReservationCode)
            else -> if ((uri.scheme == "http" || uri.scheme == "https") && segments.size == 1) {
                DeepLinkResult.ShortLink(url)
            } else {
                DeepLinkResult.UnknownDeepLink(url)
            }
        }
    }

    // A known link without its value is malformed
    private fun byValue(value: String?, url: String, result: (String) -> DeepLinkResult): DeepLinkResult =
        if (value.isNullOrBlank()) DeepLinkResult.MalformedDeepLink(url) else result(value)

    private companion object {
        const val APPOINTMENT_ID = "appointmentId"
        const val RESERVATION_CODE = "reservationCode"
        const val APPOINTMENTS = "appointments"
        const val RESERVATIONS = "reservations"
    }
}
