package com.privovik.squire.screens.booking_flow_v3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.privovik.common.remoteconfig.OverridableConfigProvider
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.SquireGreatestBrothersBarbershop.R
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * The booking job from the app's start, against the backend stand-in: cust-1 signs in, opens the booking flow and
 * picks shop-2, a barber, a service and a time on the screens (the cart is kept on the backend), answers the agreement
 * prompts, chooses to pay in the shop on the confirmation and books: checkout creates the appointment at the backend,
 * the thank-you screen shows its confirmation code (and its fee details when asked) and, closed, the home lists it.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class BookingJobTest {

    companion object {
        lateinit var harness: AppHarness

        /** Before the app is created: its environment reads the backend's address once, at the start. */
        @JvmStatic @BeforeClass fun backend() { harness = AppHarness() }
    }


    @Test
    fun bookAtShop2() {
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)

            toConfirmation(app)

            // The confirmation: the default card (card-1) comes selected; its row opens the methods: pay in the shop, book
            until(app) { app.texts().contains("Visa •••• 4242") }
            assertTrue(tap(app, "Visa •••• 4242"))
            until(app) { tap(app, "Payment pay in person") }
            until(app) { app.texts().contains("Payment pay in person") && !app.texts().contains("Visa •••• 4242") }
            book(app)

            // Checkout books it at the backend (to pay in the shop); processing, then thank you with its confirmation code
            until(app) { app.texts().contains("Appointment confirmed") }
            val booked = app.server.store.appointments.values.single()
            assertEquals(listOf("cust-1", "shop-2", "barber-4", "Unpaid"), listOf("customerId", "shopId", "barberId", "paymentStatus").map { booked.get(it).asString })
            assertTrue(app.texts().contains(booked.get("confirmationCode").asString))

            // The minimized taxes-and-fees row's chevron shows the fee details (the motion runs as the screen draws)
            until(app) { app.view("minimizedChevronIcon")?.performClick() == true }
            val decor = app.activity.window.decorView
            val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            until(app) { decor.draw(canvas); app.view("feesDetails")!!.alpha == 1f }

            // Closed, the home lists the new appointment
            assertTrue(app.view("close")!!.performClick())
            until(app) { !app.texts().contains("Appointment confirmed") && app.texts().containsAll(listOf("1 upcoming", "Sharp & Co Brooklyn", "Lena Park")) }
        } finally {
            app.stop()
            harness = AppHarness()   // the next test's backend, made before its app
        }
    }

    @Test
    fun lastDayOfTheWeekStripIsChosen() {
        val app = harness.start()
        try {
            // shop-2 open every day, so the strip's days all have times
            app.server.store.shops["shop-2"]!!.getAsJsonObject("hours").addProperty("MONDAY", "10:00-18:00")
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)
            toCart(app)
            until(app) { app.view("buttonChooseTime")?.performClick() == true }

            // The strip starts today; its seventh day, tapped, becomes the day the times are shown for
            val day = LocalDate.now().plusDays(6)
            val header = DateTimeFormatter.ofPattern("EEEE, MMMM d").format(day)
            until(app) { app.texts().any { Regex("[A-Za-z]+, [A-Za-z]+ \\d+").matches(it) } }
            assertTrue(tap(app, day.dayOfMonth.toString(), app.view("weekCalendar")!!))
            until(app) { app.texts().contains(header) }
        } finally {
            app.stop()
            harness = AppHarness()   // the next test's backend, made before its app
        }
    }
}

/** cust-1 signed in by phone code, through the app's own sign-in API and authorization feature; the signed-in header shows. */
fun signInByPhoneCode(app: AppHarness) {
    val api = SquireApp.scope.getInstance(SignInApi::class.java)
    api.requestAuthCodeByPhone(SignInApi.RequestCodeByPhoneRequest("cust-1", "+12125550123")).blockingGet()
    val auth = api.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest("cust-1", app.server.store.codes["cust-1|phone"]!!)).blockingGet()
    SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedIn(auth.token, auth.user.customer))
    until(app) { app.view("buttonMenu") != null && app.view("buttonSignIn") == null }   // the signed-in header
}

/** Runs the looper, with a layout pass (the clock does not move, so idle() alone lays nothing out), until [done]. */
fun until(app: AppHarness, seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        assertTrue("timed out; shown: ${app.texts()}", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val d = app.activity.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, d.width, d.height)
        Thread.sleep(20)
    }
}

/** Clicks the row showing [text]: its first clickable ancestor, or the clickable "card" beside it. */
fun tap(app: AppHarness, text: String, root: View = app.activity.window.decorView): Boolean {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = find(root) ?: return false
    while (true) {
        if (v.isClickable) return v.performClick()
        val parent = v.parent as? ViewGroup ?: return false
        (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.isClickable && it.id > 0 && it.resources.getResourceEntryName(it.id) == "card" }
            ?.let { return it.performClick() }
        v = parent
    }
}

/**
 * The booking from the home's booking entry (RootInteractor.openBooking) down to the confirmation: shop-2, Lena Park,
 * a haircut, the first free time ([time] picks it on the time screen), the agreement prompts; paying in the shop is offered
 * (cloud ordering on).
 */
fun toConfirmation(app: AppHarness, time: (AppHarness) -> Unit = ::tapFreeTime, cart: (AppHarness) -> Unit = ::toCart) {
    cart(app)

    // The cart's "choose time" opens the time screen; the tapped time goes into the backend's cart
    until(app) { app.view("buttonChooseTime")?.performClick() == true }
    time(app)
    until(app) { app.server.store.carts.values.singleOrNull()?.toString()?.contains("barber-4") == true }
    assertTrue(app.server.store.carts.values.single().toString().contains("svc-4"))

    // Done with the order ("I'm done"): the agreement prompts (cancellation policy, then keeping in touch)
    until(app) { app.view("buttonImDone")?.performClick() == true }
    until(app) { app.texts().contains("Agreement prompts title cancellation policy") }
    assertTrue(tap(app, "Agreement prompts agree confirmation"))
    // yes to each "keep in touch" prompt (phone, then e-mail) until the confirmation shows
    val keepInTouch = { app.texts().any { it.startsWith("Agreement prompts title keep in touch") } }
    until(app, done = keepInTouch)
    val confirmShown = { app.texts().contains("Confirm booking payment method") }
    until(app) { confirmShown() || (tap(app, "Agreement prompts yes confirmation") && false) }
}

/** [v] and the views under it that are shown, in drawing order. */
fun shownViews(v: View): List<View> =
    if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

/** The shown time cells that are free (each cell's tag tells), in the screen's order. */
fun freeTimes(app: AppHarness): List<View> =
    shownViews(app.activity.window.decorView).filter { it.getTag(R.id.auto_test_timeslot_is_available) == true }.map { it.parent as View }

/** The days of the time screen's week strip that have a free time (each day cell's availability tag tells), in the strip's order. */
fun freeDays(app: AppHarness): List<View> =
    app.view("weekCalendar")?.let(::shownViews).orEmpty().filter { (it.getTag(R.id.auto_test_calendar_availability) as? Double ?: 0.0) > 0 }.map { it.parent as View }

/**
 * Taps the first free time of the day the time screen shows, once its cells (the grid redraws after the header) match its
 * count (group times have none); a day with none (its times past at this hour, or the shop closed) moves on to the first
 * day the week strip marks available.
 */
fun tapFreeTime(app: AppHarness) {
    val header = Regex("[A-Za-z]+, [A-Za-z]+ \\d+")
    val count = Regex("(\\d+) available times?")
    var seen: List<List<String>>? = null
    until(app, 60) {
        val texts = app.texts()
        if (texts.none { header.matches(it) }) return@until false
        val free = freeTimes(app)
        val cells = free.map { app.texts(it) }.also { val last = seen; seen = it; if (it != last) return@until false }
        val counted = texts.firstNotNullOfOrNull { count.matchEntire(it) }?.groupValues?.get(1)?.toInt()
        when {
            cells.isNotEmpty() -> (counted == null || counted == cells.size) && free.first().performClick()
            counted != null && counted > 0 -> false
            else -> freeDays(app).firstOrNull()?.performClick() == true && false
        }
    }
}

/** The booking from the home's booking entry to the cart: shop-2, Lena Park and a haircut chosen, no time yet. */
fun toCart(app: AppHarness) {
    // Paying in the shop is offered with cloud ordering on (a remote flag: set through the debug panel's overrides)
    SquireApp.scope.getInstance(OverridableConfigProvider::class.java).run {
        setEnabled(true)
        sharedPreferences.edit().putBoolean(FeatureConfig.v2CloudOrdering.key, true).apply()
    }

    // The home's booking entry (RootInteractor.openBooking) on the root's flow router
    val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
    root.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
        .navigateTo(Screens.BookingV3.create(root, BookingFlowArgs.NoLocationSelected(false)))
    // the booking's location list (the home's "brooklyn" cell under it would open a second flow)
    val booking = { (app.activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is BookingFlowFragment }?.view }
    until(app) { booking()?.let { app.texts(it).contains("brooklyn") } == true }
    assertTrue(tap(app, "brooklyn", booking()!!))
    until(app) { app.texts().containsAll(listOf("Lena Park", "Omar Reyes")) }
    assertTrue(tap(app, "Lena Park"))
    until(app) { app.texts().containsAll(listOf("Haircut", "Kids cut")) }
    assertTrue(tap(app, "Haircut"))
}

/** Books from the confirmation: the book button ([button]) at the list's end, once it is enabled (the cart and the payment are in). */
fun book(app: AppHarness, button: String = "Confirm booking button book") {
    val list = topView(app.activity.window.decorView) { it is RecyclerView && it.resources.getResourceEntryName(it.id) == "list" } as RecyclerView
    val enabled = { topView(list) { it is TextView && it.text.toString() == button }?.isEnabled == true }
    until(app) { list.scrollToPosition(list.adapter!!.itemCount - 1); enabled() && tap(app, button) }
}

/** The shown view on top (the last drawn) that matches [test]. */
private fun topView(v: View, test: (View) -> Boolean): View? = when {
    !v.isShown -> null
    v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { topView(v.getChildAt(it), test) } ?: v.takeIf(test)
    else -> v.takeIf(test)
}
