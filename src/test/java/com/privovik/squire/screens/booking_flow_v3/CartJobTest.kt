package com.privovik.squire.screens.booking_flow_v3

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.alerts.AlertShower
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.ribs.idleClock
import com.privovik.squire.screens.booking_flow_v3.cart.view.CustomTipView
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The booking cart's and the thank-you screen's jobs: tips, deleting the cart, the next available time, the thank-you rows. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class CartJobTest {

    /** The app started with cust-1 signed in (by phone code, through the app's sign-in API). */
    private fun start(): AppHarness {
        val app = AppHarness()
        RuntimeEnvironment.getApplication()   // the app is created here, after AppHarness set its backend
        app.start()
        until(app) { app.texts().contains("brooklyn") }
        signInByPhoneCode(app)
        return app
    }

    /** From the confirmation: pay in the shop and book; the thank-you screen shows. */
    private fun payInShopAndBook(app: AppHarness) {
        until(app) { scrollConfirmation(app, toEnd = false); app.texts().contains("Visa •••• 4242") }
        assertTrue(tap(app, "Visa •••• 4242"))
        until(app) { tap(app, "Payment pay in person") }
        until(app) { app.texts().contains("Payment pay in person") && !app.texts().contains("Visa •••• 4242") }
        book(app)
        until(app, 60) { app.texts().contains("Appointment confirmed") }   // processing plays its animation first
    }

    private fun total(app: AppHarness) = (app.view("totalPrice") as TextView).text.toString()

    /**
     * A tip chosen in the cart (20% of the $40 haircut, then $5 of one's own) is added to its total, goes into the backend's
     * cart and the confirmation's rows, and is booked with the appointment.
     */
    @Test
    fun tipChangesTheTotal() {
        val app = start()
        try {
            toConfirmation(app)
            // the confirmation loaded (its cart answer in), the cart's tips shown
            until(app) { app.texts().containsAll(listOf("20%", "Visa •••• 4242")) }
            app.idleClock(2) { false }
            assertEquals("$40", total(app))
            assertTrue(tap(app, "20%"))
            until(app) { total(app) == "$48" }
            // the tip goes into the backend's cart, and the confirmation's rows show it
            until(app) { confirmationRows(app).containsAll(listOf("Tips" to "$8", "Total" to "$48")) }
            assertTrue(app.server.store.carts.values.any { it.getAsJsonArray("tips").singleOrNull()?.asJsonObject?.get("tipPercentage")?.asInt == 20 })
            // a tip of one's own: the custom card, $5 typed and confirmed
            val custom = app.view("tipChangeContainer").let { it as ViewGroup; it.getChildAt(it.childCount - 1) as CustomTipView }
            assertTrue(custom.performClick())
            until(app) { app.view("input", custom) != null }
            (app.view("input", custom) as EditText).setText("5")
            until(app) { app.view("confirm", custom)?.performClick() == true }
            until(app) { total(app) == "$45" && confirmationRows(app).containsAll(listOf("Tips" to "$5", "Total" to "$45")) }
            // in the open confirmation, none stacked, and no second agreement prompts under it
            until(app) { scrollConfirmation(app, toEnd = false); app.texts().contains("Confirm booking payment method") }
            assertEquals(1, app.texts().count { it == "Confirm booking payment method" })
            assertTrue(app.texts().count { it.startsWith("Agreement prompts title") } < 2)
            payInShopAndBook(app)
            assertEquals(500L, app.server.store.appointments.values.single().get("tipAmount").asLong)
        } finally {
            app.stop()
        }
    }

    /** "Next available time" in the cart: the time screen opens with the first free time already chosen, and the backend's cart has it. */
    @Test
    fun nextAvailableTimeIsChosen() {
        val app = start()
        try {
            toCart(app)
            until(app) { app.view("buttonNextAvailableTime")?.performClick() == true }
            until(app) { app.server.store.carts.values.singleOrNull()?.toString()?.contains("\"dateTime\":\"") == true && freeTimes(app).isNotEmpty() }
            // the first free time the screen lists is the one in the cart
            val first = app.texts(freeTimes(app).first()).first()
            val cartTime = app.view("timeContainer")!!.let { app.texts(it).first() }
            assertTrue(cartTime, cartTime.endsWith(" at $first") && cartTime.indexOf(first) == cartTime.length - first.length)
        } finally {
            app.stop()
        }
    }

    /** Deleting the cart starts the order over at the barbers of the same shop, the cart gone. */
    @Test
    fun deleteCartStartsOver() {
        val app = start()
        try {
            toCart(app)
            until(app) { app.view("buttonChooseTime") != null }
            assertTrue(app.view("deleteCartContainer")!!.performClick())
            // the barbers again, the cart gone; a new choice fills it anew
            until(app) { app.view("buttonChooseTime") == null && app.texts().takeLast(8).contains("Omar Reyes") }
            assertTrue(tap(app, "Omar Reyes"))
            until(app) { app.texts().contains("Haircut") && tap(app, "Haircut") }
            until(app) { app.view("buttonChooseTime") != null && app.view("apptBarberName").let { it is TextView && it.text == "Omar Reyes" } }
        } finally {
            app.stop()
        }
    }

    /**
     * The thank-you screen's rows: the confirmation code is copied, the fees' info icon shows its tooltip, "add to calendar"
     * and the shop's location open their apps.
     */
    @Test
    fun thankYouRows() {
        val app = start()
        try {
            // a calendar app and a navigation app on the phone
            val pm = shadowOf(app.activity.packageManager)
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Insert" } })
            val maps = ComponentName("maps", "maps.Navigate")
            pm.addActivityIfNotPresent(maps)
            pm.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
            toConfirmation(app)
            payInShopAndBook(app)
            val booked = app.server.store.appointments.values.single()
            val code = booked.get("confirmationCode").asString

            // The date row: when the appointment starts, in the shop's zone
            val start = DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(Instant.parse(booked.get("dateTime").asString).atZone(ZoneId.of("America/New_York")))
            val rows = app.texts(app.view("list")!!)
            assertTrue(rows.toString(), rows.any { it.endsWith(" at $start") })

            // The code: copied, and an alert tells so
            heardAlerts(app) { alerts ->
                assertTrue(tap(app, code))
                app.idleClock(1) { false }
                assertEquals(listOf("Confirmation code copied"), alerts.toList())
            }
            assertEquals(code, app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

            // The fees' info icon: its tooltip
            assertTrue(app.view("feesInfoIcon")!!.performClick())
            app.idleClock(1) { false }
            val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
            assertTrue(tooltip.isShowing)
            assertEquals(listOf("Taxes and fees fee info"), app.texts(tooltip.contentView))

            // Add to calendar: the haircut at its time, at the shop
            assertTrue(tap(app, "Add to calendar"))
            app.idleClock(1) { false }
            val event = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_INSERT, event.action)
            assertEquals("Haircut", event.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals(Instant.parse(booked.get("dateTime").asString).toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertTrue(event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)!!.startsWith("120 Bedford Ave"))

            // The shop's location, at the list's end: directions to its address
            val list = app.view("list") as RecyclerView
            until(app) { list.scrollToPosition(list.adapter!!.itemCount - 1); app.view("shopDirections")?.performClick() == true }
            app.idleClock(1) { false }
            assertEquals("google.navigation:q=120+Bedford+Ave%2C+Brooklyn%2C+NY+11249", shadowOf(app.activity).nextStartedActivity.data.toString())
        } finally {
            app.stop()
        }
    }
}

/**
 * Runs [block] with the messages of the alerts shown meanwhile, heard on the alert shower's inputs (under Robolectric
 * an alert's 3 s progress animator ends on its first frame, which hides the alert at once).
 */
fun heardAlerts(app: AppHarness, block: (List<String>) -> Unit) {
    val alerts = java.util.concurrent.CopyOnWriteArrayList<String>()
    val listening = CoroutineScope(Dispatchers.Unconfined).launch {
        SquireApp.scope.getInstance(AlertShower.Inputs::class.java).collect { alerts += (it as AlertShower.Input.ShowAlert).message.render(app.activity).toString() }
    }
    try { block(alerts) } finally { listening.cancel() }
}
