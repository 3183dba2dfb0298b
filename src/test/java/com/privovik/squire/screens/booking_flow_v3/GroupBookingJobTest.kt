package com.privovik.squire.screens.booking_flow_v3

import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A group booking from the app's start: cust-1 picks Lena Park and a haircut at shop-2, adds a guest from the cart's
 * banner, picks Omar Reyes and his haircut, then one time for both; the two appointments are booked together with the
 * default card, and the thank-you and the home show them.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class GroupBookingJobTest {

    companion object {
        lateinit var harness: AppHarness

        @JvmStatic @BeforeClass fun backend() { harness = AppHarness() }
    }

    @Test
    fun bookForTwo() {
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)

            toConfirmation(app) {
                toCart(it)
                // The banner's button: the barbers again; Omar Reyes's services (he does no kids cut), none chosen yet
                until(app) { tap(app, "Add guest") }
                until(app) { tap(app, "Omar Reyes") }
                until(app) { app.texts().contains("Haircut") }
                println("EXP services2: " + app.texts())
                assertTrue(tap(app, "Haircut"))
            }
            println("EXP confirmation: " + app.texts())
            println("EXP cart: " + app.server.store.carts.values)
            book(app)

            until(app) { app.texts().contains("Appointment confirmed") }
            println("EXP thank you: " + app.texts())
            val booked = app.server.store.appointments.values.sortedBy { it.get("barberId").asString }
            println("EXP booked: $booked")
            assertEquals(listOf("barber-4", "barber-5"), booked.map { it.get("barberId").asString })
            assertTrue(booked.all { it.get("customerId").asString == "cust-1" && it.get("dateTime").asString == booked[0].get("dateTime").asString })

            assertTrue(app.view("close")!!.performClick())
            until(app, 10) { false }
        } catch (e: Throwable) {
            println("EXP fail: " + app.texts())
            throw e
        } finally {
            println("EXP end: " + app.texts())
            app.stop()
        }
    }
}
