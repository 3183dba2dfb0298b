package com.privovik.squire.ribs.appointment_details_flow

import backend.obj
import com.google.gson.JsonObject
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import java.time.Instant
import java.time.temporal.ChronoUnit
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.privovik.squireui.inputs.VerificationCodeTextfield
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
            // the layout is a placeholder: the binding's cancel row is firstRowAction, the sheet's "yes" primaryButton
            tap(app.view("firstRowAction")!!)
            app.idleUntil(5) { app.view("primaryButton") != null }
            tap(app.view("primaryButton")!!)
            app.idleUntil(10) { appointment.get("status").asInt == 1 }
            assertEquals(1, appointment.get("status").asInt)
        } finally {
            app.stop()
        }
    }

    /** Opens the details of the home list's appointment (the placeholder layout names the rows by their binding's order). */
    private fun openDetails(app: AppHarness) {
        app.clickText("Marcus Hale")
        app.idleUntil(10) { app.view("firstRowAction") != null }
    }

    @Test
    fun addPromoCodeAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            openDetails(app)
            tap(app.view("firstTextView")!!) // add promo code
            app.idleUntil(10) { app.view("apply") != null }
            edit(app.view("codeInput")!!)!!.setText("WELCOME10")
            tap(app.view("apply")!!)
            app.idleUntil(10) { appointment.get("promoCode") != null }
            assertEquals("WELCOME10", appointment.get("promoCode")?.asString)
        } finally {
            app.stop()
        }
    }

    @Test
    fun addTipAtTheBackend() {
        val (app, appointment) = startWithAppointment()
        try {
            openDetails(app)
            tap(app.view("eleventhRowInput")!!) // tip
            app.idleUntil(10) { app.view("applyButton") != null }
            tap(app.view("tip2")!!)
            tap(app.view("applyButton")!!)
            app.idleUntil(10) { (appointment.get("tipAmount")?.asLong ?: 0) > 0 }
            assertTrue((appointment.get("tipAmount")?.asLong ?: 0) > 0)
        } finally {
            app.stop()
        }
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
