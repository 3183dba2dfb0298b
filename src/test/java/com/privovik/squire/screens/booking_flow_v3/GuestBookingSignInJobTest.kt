package com.privovik.squire.screens.booking_flow_v3

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.ribs.idleClock
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Sign-in at the end of a guest's booking: signed out, the guest books (BookingJobTest's steps) with their contact
 * details, paying in the shop; on the thank-you screen "verify phone" closes the booking and opens the phone sign-in over
 * the home, and the code the backend sent to the new customer's phone signs them in. The guest's consent answers are stored
 * by the update sent after checkout.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class GuestBookingSignInJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The text field of the contact form's input [idName]. */
    private fun field(app: AppHarness, idName: String): EditText? = all(app.activity.window.decorView)
        .firstOrNull { it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == idName }
        ?.let { all(it).filterIsInstance<EditText>().firstOrNull() }

    @Test
    fun guestBooksAndSignsInWithPhoneCode() {
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            toConfirmation(app)
            until(app) { tap(app, "Payment pay in person") }
            until(app) { field(app, "firstNameInput") != null }
            field(app, "firstNameInput")!!.setText("Sam")
            field(app, "lastNameInput")!!.setText("Lee")
            field(app, "emailInput")!!.setText("sam.lee@example.com")
            field(app, "phoneInput")!!.setText("2125550199")
            app.idleClock(2) { false }   // the form's state reaches the book button
            book(app)
            until(app) { app.texts().contains("Appointment confirmed") }
            val customerId = app.server.store.appointments.values.single().get("customerId").asString
            // the "keep in touch" answers given before the contact form are stored for the new customer (no session yet)
            assertEquals("{\"email\":true,\"phone\":true}", app.server.store.consents["$customerId|shop-2"].toString())

            until(app) { app.view("verifyPhoneCardSendButton")?.performClick() == true }
            until(app) { app.server.store.codes["$customerId|phone"] != null && app.view("fieldVerificationCode") != null
                || (app.texts().contains("Button continue with: 0199") && app.clickText("Button continue with: 0199") && false) }
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(app.server.store.codes["$customerId|phone"])

            until(app) { app.view("buttonMenu") != null && app.view("buttonSignIn") == null }
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java)
            assertEquals(customerId, (auth.state.state as AuthorizationFeature.State.AuthState.SignedIn).user.id)
        } finally {
            app.stop()
        }
    }
}
