package com.privovik.squire.screens.otp

import com.privovik.squire.screens.booking_flow_v3.shownViews
import com.privovik.squire.screens.booking_flow_v3.signInByPhoneCode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.github.terrakok.cicerone.Router
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.tapFreeTime
import com.privovik.squire.screens.booking_flow_v3.until
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.squireui.buttons.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * Confirming changed contact details with codes: on the booking's confirmation the customer edits the contact details
 * with a new phone and a new e-mail; the OTP screens have the backend send a code to each in turn, the codes make the
 * backend keep them, and the customer is back on the confirmation showing the new details.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class OtpJobTest {
    companion object {
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun newPhoneAndEmailConfirmedWithTheCodesSentToThem() {
        val app = harness.start()
        try {
            toConfirmation(app)
            until(app) { tap(app, "Alex Kim") }   // the contact card: "your information"
            until(app) { edits(app.activity.window.decorView).any { it.text.toString() == "alex.kim@example.com" } }
            edits(app.activity.window.decorView).first { it.text.toString() == "212-555-0123" }.setText("2125550199")
            edits(app.activity.window.decorView).first { it.text.toString() == "alex.kim@example.com" }.setText("alex.new@example.com")
            until(app) { save(app) }

            // the phone's code screen sends its code as it opens; the e-mail's, next, sends it when asked
            val codes = app.server.store.codes
            until(app) { codes["cust-1|new-phone"] != null && app.texts().contains("Otp verify phone title") }
            (app.view("codeInput") as EditText).setText(codes["cust-1|new-phone"])
            until(app) { app.texts().contains("Otp verify email title") }
            assertTrue(tap(app, "Resend code"))
            until(app) { codes["cust-1|new-email"] != null }
            (app.view("codeInput") as EditText).setText(codes["cust-1|new-email"])
            val customer = app.server.store.customers["cust-1"]!!
            until(app) { customer.get("email").asString == "alex.new@example.com" }
            assertEquals(listOf("+12125550199", "true", "true"), listOf("phone", "phoneVerified", "emailVerified").map { customer.get(it).asString })

            // back on the confirmation (the code screens gone, the booking open), which shows the new details
            until(app) { "Otp verify email title" !in app.texts() && "+12125550199\nalex.new@example.com" in app.texts() }
            assertTrue(app.texts().contains("Confirm booking payment method") && !app.activity.isFinishing)
        } finally {
            // the booking flow's fragments go with the activity, so none of their work is left for the next test's looper
            runCatching { app.controller.pause().stop().destroy() }
            app.stop()
        }
    }

    /** The booking's recipe (BookingJobTest) down to the confirmation: cust-1 signed in, shop-2, Lena Park, a haircut, a time. */
    private fun toConfirmation(app: AppHarness) {
        until(app) { app.texts().contains("brooklyn") }
        signInByPhoneCode(app)
        val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
        root.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
            .navigateTo(Screens.BookingV3.create(root, BookingFlowArgs.NoLocationSelected(false)))
        until(app) { app.texts().any { it.startsWith("120 Bedford Ave") } }
        assertTrue(tap(app, "brooklyn"))
        until(app) { app.texts().contains("Lena Park") }
        assertTrue(tap(app, "Lena Park"))
        until(app) { app.texts().contains("Haircut") }
        assertTrue(tap(app, "Haircut"))
        until(app) { app.view("buttonNextAvailableTime")?.performClick() == true }
        tapFreeTime(app)
        until(app) { app.server.store.carts.values.singleOrNull()?.toString()?.contains("barber-4") == true }
        until(app) { app.view("buttonImDone")?.performClick() == true }
        until(app) { app.texts().contains("Agreement prompts title cancellation policy") }
        assertTrue(tap(app, "Agreement prompts agree confirmation"))
        until(app) { app.texts().any { it.startsWith("Agreement prompts title keep in touch") } }
        until(app) { app.texts().contains("Confirm booking payment method") || (tap(app, "Agreement prompts yes confirmation") && false) }
    }

    private fun edits(v: View): List<EditText> = when {
        !v.isShown -> emptyList()
        v is EditText -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The sheet's save button (a PrimaryButton titled like the sheet), once enabled by the change. */
    private fun save(app: AppHarness): Boolean {
        return shownViews(app.activity.window.decorView).filterIsInstance<PrimaryButton>()
            .firstOrNull { b -> b.isEnabled && shownViews(b).any { it is TextView && it.text.toString() == "Confirm booking your information" } }
            ?.button?.performClick() ?: false   // the PrimaryButton hands its click listener to its inner button
    }
}
