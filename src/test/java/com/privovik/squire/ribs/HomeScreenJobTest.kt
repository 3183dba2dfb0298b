package com.privovik.squire.ribs

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.obj
import com.google.gson.JsonObject
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.ribs.home_screen.main.review.prompt.FlagshipReviewPromptFragment
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow
import com.privovik.squire.ribs.root.RootInteractor
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationListItem
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.until
import com.privovik.squireui.inputs.VerificationCodeTextfield
import com.privovik.squireui.list.SquireRecyclerView
import com.privovik.squireui.openDrawer
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import toothpick.Toothpick

/**
 * The home screen's jobs no other test takes: the shop cards (book now, nearby's show-more card and the booking's filter
 * coming back, search), the menu's support row, the appointment cards (action button, book again, second card, view-more
 * row, book button, a known guest's booking after the sign-in, pull to refresh, the smart reminder), the review prompt's
 * "needs work", the appointments list's refresh and close, reservation and appointment links, the retry after the shops failed to load,
 * and the look-up when the backend can't be reached.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class HomeScreenJobTest {

    @Test
    fun bookNowOnAShopCardOpensItsBooking() {
        val app = AppHarness().start()
        try {
            until(app) { "brooklyn" in app.texts() }
            assertTrue(button(card(app, "brooklyn")!!).performClick())
            // the booking flow starts at the shop's barbers
            until(app) { app.texts().containsAll(listOf("Lena Park", "Omar Reyes")) }
        } finally {
            app.stop()
        }
    }

    @Test
    fun menuSupportWritesToSupport() {
        val app = AppHarness().start()
        try {
            signIn(app)
            // an e-mail app on the phone
            val mailApp = ComponentName("mail", "mail.Compose")
            shadowOf(app.activity.packageManager).apply {
                addActivityIfNotPresent(mailApp)
                addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
                    addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            }
            app.openDrawer()
            app.view("menu_support")!!.performClick()
            app.idleClock(2) { false }
            val mail = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals(listOf("support@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        } finally {
            app.stop()
        }
    }

    @Test
    fun appointmentCardActionOpensTheDetails() {
        val (app, appointment) = startWithAppointment()
        try {
            assertTrue(button(card(app, "Marcus Hale")!!).performClick())
            assertTrue(app.idleClock(10) { appointment.get("confirmationCode").asString in app.texts() })
        } finally {
            app.stop()
        }
    }

    @Test
    fun pastAppointmentIsBookedAgain() {
        val (app, _) = startWithAppointment(Instant.now().minus(3, ChronoUnit.DAYS))
        try {
            assertTrue(app.texts().containsAll(listOf("Status your last", "Book again")))
            assertTrue(button(card(app, "Marcus Hale")!!).performClick())
            // the booking flow starts at the time choice of the same barber and service (the count of Marcus's free times that day)
            until(app) { app.texts().any { Regex("\\d+ available times?|Choose time times header available times zero").matches(it) } }
        } finally {
            app.stop()
        }
    }

    @Test
    fun bookButtonOpensTheBooking() {
        val (app, _) = startWithAppointment()
        try {
            assertTrue(app.view("buttonBook")!!.performClick())
            until(app) { app.texts().containsAll(listOf("Dana Ortiz", "Theo Grant")) }
        } finally {
            app.stop()
        }
    }

    /** The shops of the booking's location choice, or null when it is not shown (a small screen lays out only some of them). */
    private fun bookingShops(app: AppHarness) =
        (app.view("list") as? SquireRecyclerView)?.items?.filterIsInstance<BookingChooseLocationListItem>()?.map { it.id }

    @Test
    fun showMoreAfterNearbyOpensTheLocationChoiceWhoseFilterTheHomeFollows() {
        System.setProperty("squire.location", "40.7359,-73.9911") // where the fused-location stand-in puts the phone
        val app = AppHarness().start()
        try {
            until(app) { "midtown" in app.texts() }
            shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            app.view("locationsNearby")!!.performClick()
            // the shops by distance, and the show-more card after them
            val list = app.view("locationsList") as RecyclerView
            until(app) { "1.3 mi" in app.texts() && list.adapter!!.itemCount == 3 }
            list.scrollToPosition(2)
            until(app) { list.findViewHolderForAdapterPosition(2) != null }
            assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.performClick())
            // the booking flow starts at the location choice
            until(app) { bookingShops(app) == listOf("shop-1", "shop-2") }
            // nearby turned off there: the home under it follows the booking's list (no distances, no show-more card)
            assertTrue(app.view("nearbyButtonLayout")!!.performClick())
            until(app) { list.adapter!!.itemCount == 2 && "1.3 mi" !in app.texts() }
            app.activity.onBackPressed()
            until(app) { bookingShops(app) == null && app.texts().count { it == "midtown" } == 1 }
        } finally {
            app.stop()
            System.clearProperty("squire.location")
        }
    }

    @Test
    fun searchWithManyShopsOpensTheLocationChoice() {
        val app = AppHarness()
        // the brand has five shops (search is offered from five on)
        val shops = app.server.store.shops
        (3..5).forEach { n -> shops["shop-$n"] = shops["shop-2"]!!.deepCopy().apply { addProperty("id", "shop-$n"); addProperty("alias", "queens $n") } }
        app.start()
        try {
            until(app) { "midtown" in app.texts() && app.view("locationsSearch") != null }
            app.view("locationsSearch")!!.performClick()
            until(app) { app.texts().count { it == "midtown" } == 2 } // the booking's location choice, over the home's cards
        } finally {
            app.stop()
        }
    }

    @Test
    fun shopsThatFailToLoadAreRetried() {
        val app = AppHarness()
        val brand = app.server.store.brand
        brand.addProperty("id", "brand-0") // the backend knows no brand-1 for a while: the home's shops answer 404
        app.start()
        try {
            // the splash gives up waiting for the home and offers to retry
            assertTrue(app.texts().toString(), app.idleClock(20) { "Retry" in app.texts() })
            brand.addProperty("id", "brand-1")
            assertTrue(app.clickText("Retry"))
            until(app) { app.texts().containsAll(listOf("midtown", "brooklyn")) && "Retry" !in app.texts() }
        } finally {
            app.stop()
        }
    }

    @Test
    fun lookUpWithTheBackendUnreachableShowsAnErrorNotAWrongCode() {
        val app = AppHarness().start()
        try {
            check(app.idleClock(20) { app.view("buttonLookup") != null })
            app.view("buttonLookup")!!.performClick()
            check(app.idleClock(5) { app.view("fieldVerificationCode") != null })
            app.server.stop() // the network fails: the code typed is not refused, the error is shown
            val field = app.view("fieldVerificationCode") as VerificationCodeTextfield
            field.input.setText("KQ7M2P")
            val message = { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
            assertTrue(app.idleClock(10) { message() == "Error generic" })
            assertTrue(field.state != VerificationCodeTextfield.State.Invalid)
        } finally {
            app.stop()
        }
    }

    @Test
    fun bookingAsAKnownGuestWaitsForTheSignIn() {
        val app = AppHarness().start()
        try {
            // the look-up's appointment on the home: its customer is known by the code (KYC), not signed in
            val code = seed(app, Instant.now().plus(2, ChronoUnit.DAYS)).get("confirmationCode").asString
            check(app.idleClock(20) { app.view("buttonLookup") != null })
            app.view("buttonLookup")!!.performClick()
            check(app.idleClock(5) { app.view("fieldVerificationCode") != null })
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            check(app.idleClock(10) { app.view("buttonBook") != null })
            // booking asks for the sign-in first, and goes on once it is done
            app.view("buttonBook")!!.performClick()
            check(app.idleClock(5) { app.view("buttonContinueWithPhone") != null }) { app.texts().toString() }
            app.view("buttonContinueWithPhone")!!.performClick()
            check(app.idleClock(10) { app.view("fieldVerificationCode") != null })
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(app.server.store.codes["cust-1|phone"])
            until(app) { bookingShops(app) == listOf("shop-1", "shop-2") } // the booking's location choice
            assertTrue(SquireApp.scope.getInstance(AuthorizationFeature::class.java).state.state is AuthorizationFeature.State.AuthState.SignedIn)
        } finally {
            app.stop()
        }
    }

    @Test
    fun pullToRefreshShowsTheAppointmentsNewTimeThenTheSmartReminder() {
        val (app, appointment) = startWithAppointment()
        try {
            val status = app.texts().first { it.startsWith("Status upcoming") }
            // the appointment moved a day on at the shop
            appointment.addProperty("dateTime", backend.iso(Instant.parse(appointment.get("dateTime").asString).plus(1, ChronoUnit.DAYS)))
            refresh(app.view("swipeRefresh")!!)
            assertTrue(app.idleClock(10) { app.texts().any { it.startsWith("Status upcoming") && it != status } })
            // the visit now a month behind, after one a month before it: the next refresh brings the smart reminder, which
            // plays its lines as in reminderPlaysItsLines (two visits: a third would bring the NPS survey with the refresh)
            appointment.addProperty("dateTime", backend.iso(Instant.now().minus(30, ChronoUnit.DAYS)))
            seed(app, Instant.now().minus(60, ChronoUnit.DAYS))
            refresh(app.view("swipeRefresh")!!)
            assertTrue(app.idleClock(10) { (app.view("smartReminderView") as SmartReminderView?)?.state == SmartReminderView.State.FINISHED })
            assertEquals(listOf("Smart", "reminder", "text 2"), app.texts(app.view("smartReminderView")!!).take(3))
        } finally {
            app.stop()
        }
    }

    @Test
    fun appointmentsListRefreshesAndCloses() {
        val (app, _) = startWithAppointment()
        try {
            app.openDrawer()
            app.view("menuAppointments")!!.performClick()
            check(app.idleClock(10) { "Haircut with Marcus H." in app.texts() })
            // another appointment booked meanwhile (on the web), with Dana
            seed(app, Instant.now().plus(5, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)).addProperty("barberId", "barber-2")
            refresh(app.view("appointmentsListRecycler")!!.parent as View)
            assertTrue(app.idleClock(10) { "Haircut with Dana O." in app.texts() })
            app.view("close_button")!!.performClick()
            assertTrue(app.idleClock(10) { app.view("appointmentsListRecycler") == null && "Marcus Hale" in app.texts() })
        } finally {
            app.stop()
        }
    }

    @Test
    fun secondCardAndViewMoreRow() {
        val (app, first) = startWithAppointment()
        try {
            val second = seed(app, Instant.now().plus(4, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)).apply { addProperty("barberId", "barber-2") }
            seed(app, Instant.now().plus(6, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)).addProperty("barberId", "barber-3")
            showReservation(app, first)
            // the first appointment's card, the second's, and the row for all three
            assertTrue(app.idleClock(10) { app.texts().containsAll(listOf("Marcus Hale", "Dana Ortiz", "Home appointments view more: 3")) })
            assertTrue(app.clickText("Dana Ortiz"))
            assertTrue(app.idleClock(10) { second.get("confirmationCode").asString in app.texts() })
            app.activity.onBackPressed()
            assertTrue(app.idleClock(10) { app.clickText("Home appointments view more: 3") })
            assertTrue(app.idleClock(10) { app.view("appointmentsListRecycler") != null &&
                app.texts().containsAll(listOf("Haircut with Marcus H.", "Haircut with Dana O.", "Haircut with Theo G.")) })
            assertTrue(first.get("confirmationCode").asString !in app.texts())
        } finally {
            app.stop()
        }
    }

    @Test
    fun reminderPlaysItsLines() {
        // the last of three visits a month apart, a month ago: due for the next (the backend's smart reminder)
        val (app, last) = startWithAppointment(Instant.now().minus(30, ChronoUnit.DAYS))
        try {
            seed(app, Instant.now().minus(60, ChronoUnit.DAYS))
            seed(app, Instant.now().minus(90, ChronoUnit.DAYS))
            showReservation(app, last)
            val reminder = app.view("smartReminderView") as SmartReminderView
            assertEquals(listOf("Due for a visit"), app.texts(reminder)) // the backend's message first
            // the message gives way to the reminder's lines, the first step's, then the second's
            assertTrue(app.idleClock(10) { reminder.state == SmartReminderView.State.FINISHED })
            assertEquals(listOf("Smart", "reminder", "text 2"), app.texts(reminder).take(3))
        } finally {
            app.stop()
        }
    }

    /**
     * Hands the home the appointment's reservation (the backend's answer, with the customer's other appointments) as a
     * look-up hands it on (the root's main-flow input).
     */
    private fun showReservation(app: AppHarness, appointment: JsonObject) {
        val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
        val listener = root.getInstance(BookingFlow.ParentListener::class.java)
        val interactor = listener.javaClass.getDeclaredField("interactor").apply { isAccessible = true }.get(listener) as RootInteractor
        val data = root.getInstance(AppointmentRepository::class.java).loadByConfirmationCode(appointment.get("confirmationCode").asString).blockingGet()
        interactor.mainFlowRelay.accept(MainFlow.Input.ReservationLoaded(data))
    }

    @Test
    fun reservationLinkOpensTheAppointment() {
        val app = AppHarness()
        val appointment = seed(app, Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS))
        app.start()
        try {
            until(app) { "midtown" in app.texts() }
            // the link of the appointment's e-mail, opened on the phone
            val code = appointment.get("confirmationCode").asString
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("squire://open?reservationCode=$code")))
            // the home shows the appointment, its details open over it, and the guest is known by the code (KYC)
            assertTrue(app.idleClock(15) { code in app.texts() })
            assertTrue("Marcus Hale" in app.texts())
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java).state.state
            assertEquals(code, (auth as AuthorizationFeature.State.AuthState.Kyc).reservationCode)
        } finally {
            app.stop()
        }
    }

    @Test
    fun appointmentLinkShowsTheAppointment() {
        val app = AppHarness()
        val appointment = seed(app, Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS))
        org.robolectric.RuntimeEnvironment.getApplication()
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedIn(app.server.store.newSession("cust-1"), customer()))
        app.start()
        try {
            until(app) { "midtown" in app.texts() } // signed in without a reservation: the shops
            // the link of the appointment's page, opened on the phone
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/appointments/" + appointment.get("id").asString)))
            assertTrue(app.texts().toString(), app.idleClock(15) { "Marcus Hale" in app.texts() && "midtown" !in app.texts() })

            // another customer's appointment: the error shows, and the home starts over as without a link
            val other = seed(app, Instant.now().plus(3, ChronoUnit.DAYS)).apply { addProperty("customerId", "cust-2") }
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/appointments/" + other.get("id").asString)))
            val message = { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
            assertTrue(app.idleClock(15) { message() == "Error deeplink auth" })
            assertTrue(app.texts().toString(), app.idleClock(5) { "midtown" in app.texts() })
        } finally {
            app.stop()
        }
    }

    @Test
    fun reviewPromptNeedsWorkWritesToTheShop() {
        val app = AppHarness()
        org.robolectric.RuntimeEnvironment.getApplication()
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedIn(app.server.store.newSession("cust-1"), customer()))
        app.start()
        try {
            until(app) { "midtown" in app.texts() }
            val mailApp = ComponentName("mail", "mail.Compose")
            shadowOf(app.activity.packageManager).apply {
                addActivityIfNotPresent(mailApp)
                addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            }
            // a booking done, with three earlier paid ones made on Android: the review check opens the prompt
            val earlier = (1..3).map { InAppReviewHelper.BookingFlowState.AppointmentInfo("appt-$it", isBookedOnAndroid = true, isPaid = true) }
            (app.activity as MainActivity).scope.getInstance(InAppReviewHelper::class.java).evaluateReviewEligibility(
                InAppReviewHelper.BookingFlowState("appt-new", true, earlier))
            val prompt = { allFragments((app.activity as FragmentActivity).supportFragmentManager).filterIsInstance<FlagshipReviewPromptFragment>()
                .firstOrNull()?.bottomSheetDialog?.window?.decorView?.takeIf { it.isShown } }
            check(app.idleClock(10) { prompt() != null })
            // "needs work": the feedback e-mail
            assertTrue(tap(app, "Needs work", prompt()!!))
            assertTrue(app.idleClock(5) { prompt() == null })
            val mail = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("App review email subject", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        } finally {
            app.stop()
        }
    }

    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Pulls the list down: the refresh layout's listener, as its drag ends. */
    private fun refresh(layout: View) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The shown card (a clickable ancestor) holding the text. */
    private fun card(app: AppHarness, text: String): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(app.activity.window.decorView) ?: return null
        while (v.parent is View && v !is com.google.android.material.card.MaterialCardView) v = v.parent as View
        return v
    }

    /** The card's action button (the view its click listener sits on). */
    private fun button(card: View): View {
        val action = card.findViewById<View>(com.privovik.SquireGreatestBrothersBarbershop.R.id.button_action)!!
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        return clickable(action) ?: action
    }

    private fun customer() = Customer().apply {
        id = "cust-1"; userId = "user-1"; firstName = "Alex"; lastName = "Kim"
        phone = "+12125550123"; email = "alex.kim@example.com"; phoneVerified = true; emailVerified = true
    }

    /** An appointment of cust-1 at shop-1 with Marcus at [at], paid with card-1. */
    private fun seed(app: AppHarness, at: Instant): JsonObject {
        val store = app.server.store
        val id = store.newId("appt")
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

    /** The app started for cust-1, signed in with the appointment's code (the home loads its reservation). */
    private fun startWithAppointment(at: Instant = Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)): Pair<AppHarness, JsonObject> {
        val app = AppHarness()
        val appointment = seed(app, at)
        org.robolectric.RuntimeEnvironment.getApplication()
        val customer = customer()
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedInFromScratch(
            app.server.store.newSession("cust-1"), customer, appointment.get("confirmationCode").asString,
            ProfileState(ProfileState.Code.COMPLETE, emptyList(), customer)))
        app.start()
        check(app.idleClock(20) { "Marcus Hale" in app.texts() }) { app.texts().toString() }
        return app to appointment
    }
}
