package com.privovik.squire.screens.booking_flow_v3

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import backend.iso
import backend.obj
import com.google.gson.JsonParser
import com.privovik.common.remoteconfig.OverridableConfigProvider
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.app.SquireApp
import java.net.URL
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A group booking from the app's start: cust-1 puts Lena Park and a haircut in the cart at shop-2, adds a guest with the
 * cart's banner, picks Omar Reyes and his beard trim (the cart lists each with its own service), then one time on the
 * time screen, which has both and offers only the times both barbers are free at (another customer has Omar at one of
 * Lena's); one checkout with the default card books both at the backend at that time, each with its own service, the
 * thank-you shows the booking and the home both appointments.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class GroupBookingJobTest {

    companion object {
        lateinit var harness: AppHarness

        /** Before the app is created: its environment reads the backend's address once, at the start. */
        @JvmStatic @BeforeClass fun backend() { harness = AppHarness() }
    }

    @Test
    fun bookForTwo() {
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            // The home's NPS survey (its threshold answered 1 here) would cover the thank-you: not before 5 appointments
            SquireApp.scope.getInstance(OverridableConfigProvider::class.java).run {
                setEnabled(true)
                sharedPreferences.edit().putLong(FeatureConfig.npsAppointmentCount.key, 5).apply()
            }
            signInByPhoneCode(app)

            // Another customer has Omar at the first of Lena's free times on a day she has two or more (the backend's availability)
            val zone = ZoneId.of("America/New_York")
            val today = LocalDate.now(zone)
            val days = JsonParser.parseString(URL("http://127.0.0.1:${app.server.port}/barber/barber-4/schedule-time-range/$today/${today.plusDays(5)}/30").readText()).asJsonArray
            val taken = ZonedDateTime.parse(days.map { it.asJsonObject.getAsJsonArray("suggestedTimes") }.first { it.size() >= 2 }[0].asJsonObject.get("time").asString)
            app.server.store.appointments["taken"] = obj("id" to "taken", "shopId" to "shop-2", "barberId" to "barber-5", "customerId" to "cust-2",
                "dateTime" to iso(taken.toInstant()), "services" to listOf("svc-4"), "status" to 0)
            val hour = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
            var chosen: LocalTime? = null
            // The time screen on that day: each appointment's row and grid, that time shown but not offered; the first free one tapped
            val time = { app: AppHarness ->
                until(app) { app.view("weekCalendar")?.let { tap(app, taken.dayOfMonth.toString(), it) } == true }
                val list = generateSequence(app.view("weekCalendar")!!.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
                val free = { freeTimes(app).map { app.texts(it).single() } }
                until(app) { app.texts().contains(taken.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))) && free().isNotEmpty() }
                chosen = LocalTime.parse(free().first(), hour)
                // the list from its top to its end (a row lays out once it is scrolled to)
                val texts = mutableListOf<String>()
                val offered = mutableListOf<String>()
                for (i in 0 until list.adapter!!.itemCount) {
                    list.scrollToPosition(i)
                    until(app) { list.findViewHolderForAdapterPosition(i) != null }
                    texts += app.texts(list)
                    offered += free()
                }
                assertTrue("$texts", texts.containsAll(listOf("Lena Park", "Omar Reyes", taken.format(hour))))
                assertFalse("$offered", offered.contains(taken.format(hour)))
                list.scrollToPosition(0)
                tapFreeTime(app)
            }

            toConfirmation(app, time) {
                toCart(it)
                until(app) { app.view("buttonChooseTime") != null }   // the haircut is in the cart
                assertTrue(tap(app, "Add guest"))
                until(app) { tap(app, "Omar Reyes") }
                // Omar's services (no kids cut, a beard trim she does not do) on a screen over Lena's that hides it
                until(app) { app.texts().contains("Beard shape-up") }
                val screen = generateSequence(shownViews(app.activity.window.decorView).last { (it as? TextView)?.text == "Beard shape-up" }) { it.parent as? View }
                    .first { it.parent is FragmentContainerView }
                assertEquals(listOf("Cut and style", "Beard shape-up"), app.texts(screen).filter { t -> t in listOf("Cut and style", "Under 12", "Beard shape-up") })
                assertTrue(app.texts(screen.parent as View).contains("Under 12"))
                assertEquals(255, (screen.background as ColorDrawable).alpha)
                assertTrue(tap(app, "Beard shape-up"))
                // The cart lists each barber with only its own service
                val appts = { (app.view("apptsContainer") as? ViewGroup)?.children?.map { a -> app.texts(a).filter { t -> "Haircut" in t || "Beard trim" in t || t in listOf("Lena Park", "Omar Reyes") } }?.toList() }
                until(app) { appts() == listOf(listOf("Lena Park", "Haircut"), listOf("Omar Reyes", "Beard trim")) }
            }
            until(app) { app.texts().contains("Visa •••• 4242") }
            book(app)

            // One checkout books both, at the time chosen, paid with the card
            until(app) { app.texts().contains("Appointment confirmed") }
            val booked = app.server.store.appointments.values.filter { it.get("customerId").asString == "cust-1" }.sortedBy { it.get("barberId").asString }
            assertEquals(listOf("barber-4", "barber-5"), booked.map { it.get("barberId").asString })
            assertEquals(1, booked.map { listOf("customerId", "shopId", "dateTime", "paymentStatus").map { k -> it.get(k).asString } }.distinct().size)
            assertEquals(listOf("cust-1", "shop-2", "Paid"), listOf("customerId", "shopId", "paymentStatus").map { booked[0].get(it).asString })
            assertTrue(app.texts().contains(booked[0].get("confirmationCode").asString))
            assertEquals(taken.toLocalDate().atTime(chosen), Instant.parse(booked[0].get("dateTime").asString).atZone(zone).toLocalDateTime())
            // Each appointment holds only its own services
            assertEquals(listOf(listOf("svc-4"), listOf("svc-6")), booked.map { it.getAsJsonArray("services").map { s -> s.asString } })

            // Closed, the home lists both
            assertTrue(app.view("close")!!.performClick())
            until(app) { !app.texts().contains("Appointment confirmed") && app.texts().containsAll(listOf("2 upcoming", "Lena Park", "Omar Reyes")) }
        } finally {
            app.stop()
        }
    }
}
