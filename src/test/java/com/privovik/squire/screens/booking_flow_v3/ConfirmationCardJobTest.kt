package com.privovik.squire.screens.booking_flow_v3

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A signed-in customer's new card at the booking confirmation (BookingJobTest's steps to reach it): the card row opens
 * the payment methods, "Credit debit card" there the card entry, whose one set of card fields takes the card; the card
 * is tokenised and saved at the backend, comes selected, and the booking is paid with it.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ConfirmationCardJobTest {
    companion object {
        lateinit var harness: AppHarness
        @JvmStatic @BeforeClass fun backend() { harness = AppHarness() }
    }

    private fun shown(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun newCardSignedIn() {
        val app = harness.start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)
            toConfirmation(app)
            until(app) { app.texts().contains("Visa •••• 4242") }
            assertTrue(tap(app, "Visa •••• 4242"))
            until(app) { tap(app, "Credit debit card") }

            // the card entry shows one set of card fields, which takes the card
            val views = { shown(app.activity.window.decorView) }
            until(app) { views().any { it is CardNumberEditText } }
            fun <T : EditText> field(type: Class<T>): T = views().filterIsInstance(type).single()
            field(CardNumberEditText::class.java).setText("5555555555554444")
            field(ExpiryDateEditText::class.java).setText("1131")
            field(CvcEditText::class.java).setText("123")
            field(PostalCodeEditText::class.java).setText("10001")
            // its add button ("Credit debit card") once the card is complete
            until(app) { views().filterIsInstance<Button>().firstOrNull { it.isEnabled && it.text.toString() == "Credit debit card" }?.performClick() == true }

            // tokenised and saved for cust-1; back on the confirmation it is the chosen card, and the booking is paid with it
            until(app) { app.server.store.cards["cust-1"].orEmpty().size == 2 }
            until(app) { app.texts().contains("MasterCard •••• 4444") && views().none { it is CardNumberEditText } }   // the card entry gone
            book(app)
            until(app) { app.texts().contains("Appointment confirmed") }
            val booked = app.server.store.appointments.values.single()
            assertEquals("Paid", booked.get("paymentStatus").asString)
            assertEquals("4444", booked.getAsJsonObject("card").getAsJsonObject("details").get("last4").asString)
        } finally {
            app.stop()
        }
    }
}
