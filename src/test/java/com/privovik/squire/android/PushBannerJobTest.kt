package com.privovik.squire.android

import backend.iso
import backend.obj
import com.google.firebase.messaging.RemoteMessage
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.SquireMessagingService
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.until
import java.time.Instant
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A push of a new appointment while the app runs shows the in-app banner; tapping it opens the appointment. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class PushBannerJobTest {

    @Test
    fun tappingThePushBannerOpensTheAppointment() {
        val app = AppHarness()
        app.server.store.appointments["appt-9"] = obj("id" to "appt-9", "shopId" to "shop-1", "barberId" to "barber-1",
            "customerId" to "cust-1", "dateTime" to iso(Instant.now().plusSeconds(2 * 86400)), "services" to listOf("svc-1"),
            "tipAmount" to 0, "fee" to 0, "status" to 0, "paymentStatus" to "Paid", "card" to app.server.store.cards["cust-1"]?.first(),
            "confirmationCode" to "KQ7M2P")
        app.start()
        try {
            until(app) { "midtown" in app.texts() }
            // the push, handed to the messaging service as Firebase does; it starts MainActivity (singleTask: a new intent)
            Robolectric.buildService(SquireMessagingService::class.java).create().get().onMessageReceived(
                RemoteMessage.Builder("device").addData("type", "3").addData("message", "You are booked")
                    .addData("confirmationCode", "KQ7M2P").build())
            app.controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            until(app) { "You are booked" in app.texts() }
            assertTrue("Marcus Hale" !in app.texts())

            assertTrue(tap(app, "You are booked"))
            app.controller.newIntent(shadowOf(app.activity).nextStartedActivity)
            until(app) { "KQ7M2P" in app.texts() && "Marcus Hale" in app.texts() }
        } finally {
            app.stop()
        }
    }
}
