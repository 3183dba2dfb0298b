package com.privovik.squire.screens.booking_flow_v3

import backend.iso
import backend.obj
import backend.str
import backend.strings
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.ribs.signIn
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Joining the waiting list from the booking flow: Marcus Hale (barber-1, midtown) is fully booked on a workday; cust-1
 * picks him and a haircut, picks that day on the time screen's week strip, takes the waiting-list button under the times:
 * the backend's cart then holds the appointment without a time. Done with the order, the prompts answered, the confirmation
 * puts cust-1 on the list: the backend holds the entry, the thank-you shows Marcus and the place in line, and closes to the home.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class WaitingListJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun joinWaitingList() {
        val app = harness.start()
        try {
            // Marcus Hale (barber-1, midtown) is fully booked on a workday of the week strip
            val day = generateSequence(LocalDate.now().plusDays(2)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
            val zone = ZoneId.of("America/New_York")
            for (half in 12 until 44) {
                val start = day.atStartOfDay(zone).plusMinutes(30L * half).toInstant()
                app.server.store.appointments["full-$half"] = obj("id" to "full-$half", "shopId" to "shop-1", "barberId" to "barber-1",
                    "customerId" to "cust-2", "dateTime" to iso(start), "services" to listOf("svc-1"), "status" to 0)
            }
            signIn(app)
            until(app) { tap(app, "midtown") }
            until(app) { app.texts().contains("Marcus Hale") }
            assertTrue(tap(app, "Marcus Hale"))
            until(app) { app.texts().containsAll(listOf("Haircut", "Beard trim")) }
            assertTrue(tap(app, "Haircut"))
            until(app) { app.view("buttonChooseTime")?.performClick() == true }
            until(app) { app.view("weekCalendar")?.let { tap(app, day.dayOfMonth.toString(), it) } == true }
            // no free time that day: the waiting-list button below the times (the list's last item)
            val times = generateSequence(app.view("weekCalendar")!!.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
            until(app) { times.scrollToPosition(times.adapter!!.itemCount - 1); tap(app, "Choose time times waiting list") }
            until(app) { app.server.store.carts.values.singleOrNull()?.toString()?.contains("barber-1") == true }
            assertTrue(app.server.store.carts.values.single().toString().contains("\"dateTime\":null"))

            // Done with the order: the keep-in-touch prompts (no cancellation policy without a time), the confirmation, join the list
            until(app) { app.view("buttonImDone")?.performClick() == true }
            until(app) { app.texts().any { it.startsWith("Agreement prompts title keep in touch") } }
            until(app) { app.texts().contains("Confirm booking payment method") || (tap(app, "Agreement prompts yes confirmation") && false) }
            book(app, "Put me on the waiting list")

            // Joined at the backend: the thank-you for the waiting list shows Marcus and the place in line
            until(app) { app.texts().contains("Appointment wait listed") }
            val entry = app.server.store.waitingList.single()
            assertEquals(listOf("cust-1", "shop-1", "barber-1", day.toString()), listOf("customerId", "shopId", "barberId", "day").map { entry.str(it) })
            assertEquals(listOf("svc-1"), entry.strings("serviceIds"))
            assertTrue(app.texts().containsAll(listOf("Thank you waiting list for barber: Marcus Hale", "Thank you waiting list position info: 1")))
            assertTrue(app.view("close")!!.performClick())
            until(app) { !app.texts().contains("Appointment wait listed") && app.texts().contains("Book now") }
        } finally {
            app.stop()
        }
    }
}
