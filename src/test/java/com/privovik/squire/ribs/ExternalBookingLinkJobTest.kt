package com.privovik.squire.ribs

import android.content.Intent
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The external booking link (LocationBookingHelper): a shop that books on its own page (the backend's override booking
 * link) opens that page from its card's "Book now", not the app's booking.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class ExternalBookingLinkJobTest {

    @Test
    fun bookNowOpensTheShopsBookingPage() {
        val app = AppHarness()
        app.server.store.shops["shop-2"]!!.addProperty("overrideBookingLink", "https://book.example/brooklyn")
        app.start()
        try {
            until(app) { "brooklyn" in app.texts() }
            assertTrue(tap(app, "Book now")) // the last card's: brooklyn
            until(app) { shadowOf(app.activity).peekNextStartedActivity() != null }
            val page = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("https://book.example/brooklyn", page.dataString)
            app.idleClock(2) { false }
            assertTrue("Lena Park" !in app.texts()) // no booking of the app's
        } finally {
            app.stop()
        }
    }
}
