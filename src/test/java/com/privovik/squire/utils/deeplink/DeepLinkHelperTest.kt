/*
 * Checks how DeepLinkHelper.parseDeepLink sorts URIs. An appointment id comes from the path and a
 * reservation code from a query parameter. A known path without its value is malformed. Any other
 * web link is a short link when it has exactly one path segment, and unknown otherwise.
 * Robolectric's runner supplies a working Uri.parse.
 */
package com.privovik.squire.utils.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHelperTest {
    private val helper = DeepLinkHelper()

    private fun parse(link: String) = helper.parseDeepLink(Uri.parse(link))

    @Test
    fun readsAppointmentsAndReservationsFromPathOrQuery() {
        assertEquals(DeepLinkResult.Appointment("a1"), parse("https://shop.example/appointments/a1"))
        assertEquals(DeepLinkResult.ReservationCode("XYZ"), parse("squire://open?reservationCode=XYZ"))
    }

    @Test
    fun knownLinkWithoutItsValueIsMalformed() {
        assertEquals(DeepLinkResult.MalformedDeepLink("https://shop.example/reservations"), parse("https://shop.example/reservations"))
    }

    @Test
    fun otherWebLinkWithOneSegmentIsShortLinkElseUnknown() {
        assertEquals(DeepLinkResult.ShortLink("https://sq.example/abc"), parse("https://sq.example/abc"))
        assertEquals(DeepLinkResult.UnknownDeepLink("https://shop.example/a/b"), parse("https://shop.example/a/b"))
    }
}
