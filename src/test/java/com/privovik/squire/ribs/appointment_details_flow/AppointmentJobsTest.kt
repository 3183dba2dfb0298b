package com.privovik.squire.ribs.appointment_details_flow

import backend.obj
import com.google.gson.JsonObject
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.kizitonwose.calendarview.CalendarView
import java.time.Duration
import java.time.YearMonth
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.temporal.ChronoUnit
import android.content.SharedPreferences
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.privovik.squireui.inputs.VerificationCodeTextfield
import com.privovik.squireui.openDrawer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A signed-in customer's appointments: the home list, the details and what they change at the backend. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class AppointmentJobsTest {

    /** Clicks the view, or the inner view its click listener sits on (the app's buttons hand it to an inner button). */
    private fun tap(view: View): Boolean = when {
        view.hasOnClickListeners() -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it)) }
        else -> false
    }

    /** An appointment of cust-1 at shop-1 with Marcus, two days ahead, paid with card-1. */
    private fun seed(app: AppHarness): JsonObject {
        val store = app.server.store
        val id = store.newId("appt")
        val at = Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        val appointment = obj(
            "id" to id, "shopId" to "shop-1", "barberId" to "barber-1", "customerId" to "cust-1",
            "dateTime" to backend.iso(at), "services" to listOf("svc-1"), "tipAmount" to 0, "fee" to 0, "status" to 0,
            "paymentStatus" to "Paid", "card" to store.cards["cust-1"]?.firstOrNull(),
            "confirmationCode" to store.confirmationCode(), "createdAt" to backend.iso(Instant.now()),
            "updatedAt" to backend.iso(Instant.now())
        )
        store.appointments[id] = appointment
        return appointment
    }

    /**
     * Signs cust-1 in the way the app's sign-in ends: a session of the backend handed to the AuthorizationFeature, with the
     * customer's reservation code (the home list loads the reservation the code names).
     */
    private fun signIn(app: AppHarness, code: String) {
        val token = app.server.store.newSession("cust-1")
        val customer = Customer().apply {
            id = "cust-1"; userId = "user-1"; firstName = "Alex"; lastName = "Kim"
            phone = "+12125550123"; email = "alex.kim@example.com"; phoneVerified = true; emailVerified = true
        }
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(
            AuthorizationFeature.Wish.SignedInFromScratch(token, customer, code, ProfileState(ProfileState.Code.COMPLETE, emptyList(), customer))
        )
    }

    /** The app started for cust-1, signed in, with one appointment: waits for the home list to show it. */
    private fun startWithAppointment(): Pair<AppHarness, JsonObject> {
        val app = AppHarness()
        val appointment = seed(app)
        ApplicationProvider.getApplicationContext<SquireApp>()
        signIn(app, appointment.get("confirmationCode").asString)
        app.start()
        app.idleUntil(20) { app.texts().contains("Marcus Hale") }
        return app to appointment
    }

    @Test
    fun addToCalendarHandsTheCalendarTheAppointment() {
        val (app, appointment) = startWithAppointment()
        try {
            // a calendar app on the phone
            val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            shadowOf(app.activity.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Insert" } })
            openDetails(app)
            assertTrue(app.clickText("Add to calendar"))
            app.idleUntil(2)
            val event = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_INSERT, event.action)
            // the service's name, its time and length (30 minutes), and the shop's address
            val begin = Instant.parse(appointment.get("dateTime").asString).toEpochMilli()
            assertEquals("Haircut", event.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals(begin, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertEquals(begin + 30 * 60_000, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
            assertTrue(event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)!!.startsWith("250 W 39th St"))
        } finally {
            app.stop()
        }
    }

    @Test
    fun directionsLeadToTheShop() {
        val (app, _) = startWithAppointment()
        try {
            // a navigation app on the phone
            val maps = ComponentName("maps", "maps.Navigate")
            shadowOf(app.activity.packageManager).apply {
                addActivityIfNotPresent(maps)
                addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
            }
            openDetails(app)
            assertTrue(app.clickText("Directions"))
            app.idleUntil(2)
            val navigation = shadowOf(app.activity).nextStartedActivity
            assertEquals("google.navigation:q=250+W+39th+St%2C+New+York%2C+NY+10018", navigation.data.toString()) // the shop's address
        } finally {
            app.stop()
        }
    }

    @Test
    fun homeListShowsTheAppointment() {
        val (app, _) = startWithAppointment()
        try {
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Marcus Hale", "Sharp & Co Midtown")))
        } finally {
            app.stop()
        }
    }

    @Test
    fun detailsOpenAndCancelAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            openDetails(app)
            assertTrue(app.texts().contains(appointment.get("confirmationCode").asString))
            assertTrue("Yes" !in app.texts()) // the cancel card shows only once Cancel is tapped
            assertTrue(app.clickText("Cancel"))
            app.idleUntil(5) { "Yes" in app.texts() }
            assertTrue(app.clickText("Yes"))
            app.idleUntil(10) { appointment.get("status").asInt == 1 }
            assertEquals(1, appointment.get("status").asInt)
        } finally {
            app.stop()
        }
    }

    /** Opens the details of the home list's appointment and waits for their refresh to end (its answer closes an open cancel card). */
    private fun openDetails(app: AppHarness) {
        app.clickText("Marcus Hale")
        app.idleUntil(10) { "Cancel" in app.texts() && app.view("secondProcessingIndicator") == null }
    }

    @Test
    fun addPromoCodeAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            openDetails(app)
            assertTrue(app.clickText("Promo"))
            app.idleUntil(10) { app.view("apply") != null }
            edit(app.view("codeInput")!!)!!.setText("WELCOME10")
            tap(app.view("apply")!!)
            idleClock(10) { appointment.get("promoCode") != null && app.view("apply") == null }
            assertEquals("WELCOME10", appointment.get("promoCode")?.asString)
            assertEquals(null, app.view("apply")) // the sheet closed, the details show
        } finally {
            app.stop()
        }
    }

    @Test
    fun addTipAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            openDetails(app)
            assertTrue(app.clickText("Add tip"))
            app.idleUntil(10) { app.view("applyButton") != null }
            assertTrue(app.texts().containsAll(listOf("15%", "18%", "20%", "25%"))) // the shop's tiers
            tap(app.view("tip2")!!)
            tap(app.view("applyButton")!!)
            idleClock(10) { (appointment.get("tipAmount")?.asLong ?: 0) > 0 && app.view("applyButton") == null }
            assertEquals(810L, appointment.get("tipAmount")?.asLong) // 18% of the $45 haircut
            assertEquals(null, app.view("applyButton")) // the sheet closed, the details show
        } finally {
            app.stop()
        }
    }

    @Test
    fun addTipFromTheDefaultTiersAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            app.server.store.shops["shop-1"]!!.add("tipTiers", com.google.gson.JsonArray()) // the shop names no tiers
            openDetails(app)
            assertTrue(app.clickText("Add tip"))
            app.idleUntil(10) { app.view("applyButton") != null }
            assertTrue(app.texts().containsAll(listOf("10%", "15%", "20%", "25%"))) // the app's default tiers
            tap(app.view("tip2")!!)
            tap(app.view("applyButton")!!)
            idleClock(10) { (appointment.get("tipAmount")?.asLong ?: 0) > 0 && app.view("applyButton") == null }
            assertEquals(675L, appointment.get("tipAmount")?.asLong) // 15% of the $45 haircut
        } finally {
            app.stop()
        }
    }

    @Test
    fun rescheduleToANewTimeAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            val before = appointment.get("dateTime").asString
            openDetails(app)
            assertTrue(app.clickText("Reschedule"))
            pickATime(app)
            tap(app.view("buttonReschedule")!!)
            app.idleUntil(5) { app.view("promptAgree") != null }
            tap(app.view("promptAgree")!!)
            idleClock(20) { appointment.get("dateTime").asString != before && app.view("buttonReschedule") == null }
            val after = appointment.get("dateTime").asString
            assertTrue(after != before)
            // the details show the new time (in the shop's zone)
            val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(Instant.parse(after).atZone(ZoneId.of("America/New_York")))
            assertTrue(app.texts().toString(), app.texts().any { it.endsWith(time) })
            // the appointments list (drawer's entry) shows it too
            app.activity.onBackPressed()
            app.openDrawer()
            tap(app.view("menuAppointments")!!)
            assertTrue(app.texts().toString(), idleClock(10) { app.texts().any { it.contains(time) } })
        } finally {
            app.stop()
        }
    }

    @Test
    fun rescheduleToATakenTimeShowsWhy() {
        val (app, appointment) = startWithAppointment()
        try {
            val before = appointment.get("dateTime").asString
            openDetails(app)
            assertTrue(app.clickText("Reschedule"))
            pickATime(app)
            // meanwhile someone else takes Marcus for the coming days
            val store = app.server.store
            store.appointments["taken"] = obj("id" to "taken", "barberId" to "barber-1", "shopId" to "shop-1", "customerId" to "cust-2",
                "dateTime" to backend.iso(Instant.now().truncatedTo(ChronoUnit.HOURS)), "services" to List(400) { "svc-1" }, "status" to 0)
            tap(app.view("buttonReschedule")!!)
            app.idleUntil(5) { app.view("promptAgree") != null }
            tap(app.view("promptAgree")!!)
            // the backend's answer shows on the screen, the appointment keeps its time
            val status = { (app.view("statusReschedule") as? android.widget.TextView)?.text?.toString() }
            idleClock(10) { !status().isNullOrEmpty() }
            assertEquals("The time is not available", status())
            assertEquals(before, appointment.get("dateTime").asString)
        } finally {
            app.stop()
        }
    }

    @Test
    fun menuAppointmentsListOpensTheDetails() {
        val (app, appointment) = startWithAppointment()
        try {
            app.openDrawer()
            tap(app.view("menuAppointments")!!)
            app.idleUntil(10) { app.view("appointmentsListRecycler") != null && "Haircut with Marcus H." in app.texts() }
            assertTrue(app.clickText("Haircut with Marcus H.")) // the list's row
            app.idleUntil(10) { "Cancel" in app.texts() }
            assertTrue(app.texts().contains(appointment.get("confirmationCode").asString))
        } finally {
            app.stop()
        }
    }

    /** Taps the last free time the embedded picker shows (the backend's free times of the barber). */
    private fun pickATime(app: AppHarness) {
        val times = { (app.view("timesList") as? RecyclerView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.hasOnClickListeners() } }.orEmpty() }
        app.idleUntil(15) { times().isNotEmpty() || app.view("nextTime") != null }
        // none left this month (after closing on its last open day): the calendar scrolled on to the next one
        if (times().isEmpty() && app.view("nextTime") == null) (app.view("calendar") as CalendarView).scrollToMonth(YearMonth.now().plusMonths(1))
        app.idleUntil(15) { times().isNotEmpty() || app.view("nextTime") != null }
        app.view("nextTime")?.let { tap(it); app.idleUntil(15) { times().isNotEmpty() } } // none left today
        times().last().performClick()
        app.idleUntil(5) { app.view("buttonReschedule")?.isEnabled == true }
    }

    /** Runs the main looper with its clock moving (the screens post delayed work), until [done] or the time is up. */
    private fun idleClock(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun edit(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun lookUpReservationByCodeSignedOut() {
        val app = AppHarness()
        try {
            val code = seed(app).get("confirmationCode").asString
            // not the first launch (the first one waits for the install referrer before the shops show)
            ApplicationProvider.getApplicationContext<SquireApp>()
            SquireApp.scope.getInstance(SharedPreferences::class.java).edit().putBoolean("launched", true).commit()
            app.start()
            app.idleUntil(15) { app.view("buttonLookup") != null }
            tap(app.view("buttonLookup")!!)
            app.idleUntil(10) { app.view("fieldVerificationCode") != null }
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            app.idleUntil(20) { app.texts().contains("Marcus Hale") }
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Marcus Hale", "Sharp & Co Midtown")))
        } finally {
            app.stop()
        }
    }
}
