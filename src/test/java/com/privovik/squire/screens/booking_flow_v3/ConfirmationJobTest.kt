package com.privovik.squire.screens.booking_flow_v3

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The booking confirmation's sheets (BookingJobTest's steps to reach it): the taxes-and-fees breakdown, the promo code.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // each test's app starts after its AppHarness has pointed it at the backend
class ConfirmationJobTest {

    private fun start(): AppHarness {
        val app = AppHarness()
        RuntimeEnvironment.getApplication()
        return app.start()
    }

    /** A guest's confirmation: the taxes-and-fees row opens its sheet, with taxes, fees, the booking fee and their sum. */
    @Test
    fun taxesAndFees() {
        val app = start()
        try {
            // the shop taxes 10% and charges a $1 booking fee
            app.server.store.shops["shop-2"]!!.apply { addProperty("taxPercent", 10); addProperty("customerBookingFee", 100) }
            until(app) { app.texts().contains("brooklyn") }
            toConfirmation(app)
            // the row (and the total) shows once a payment method is chosen: a guest has none chosen at first
            until(app) { tap(app, "Payment pay in person") }
            until(app) { scrollConfirmation(app); tap(app, "Taxes n fees") }
            until(app) { app.texts().containsAll(listOf("Taxes", "Fees", "Booking fee")) }
            // the booking fee once, apart from the other fees: the rows add up to the sum
            assertEquals(listOf("Taxes", "$4", "Fees", "$0", "Booking fee", "$1", "Taxes n fees", "$5"), app.texts(scrollConfirmation(app)))
        } finally {
            app.stop()
        }
    }

    /**
     * A signed-in customer's promo code (paying by card): a wrong code is refused and the sheet takes another; a
     * percentage code, then an amount code, each show their discount and the new total; the booking carries the code.
     */
    @Test
    fun promoCode() {
        val app = start()
        try {
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)
            toConfirmation(app)
            until(app) { app.texts().contains("Visa •••• 4242") }
            fun apply(code: String) {
                (all(app.activity.window.decorView).last { it is EditText && it.isShown } as EditText).setText(code)
                assertTrue(tap(app, "Apply"))
            }
            fun openSheet() {
                until(app) { scrollConfirmation(app); tap(app, "Add code") }
                until(app) { app.texts().contains("Apply") }
            }
            heardAlerts(app) { alerts ->
                openSheet()
                apply("NOPE")
                until(app) { alerts.contains("The promo code is not valid") }
            }
            // the same sheet takes another code: 10% off the $40 haircut
            until(app) { all(app.activity.window.decorView).any { it is EditText && it.isShown && it.isEnabled } }
            apply("WELCOME10")
            until(app) { confirmationRows(app).containsAll(listOf("Booking cart promo code: WELCOME10" to "-$4", "Total" to "$36")) }
            // an amount code in its place: $5 off
            openSheet()
            apply("FIVEOFF")
            until(app) { confirmationRows(app).containsAll(listOf("Booking cart promo code: FIVEOFF" to "-$5", "Total" to "$35")) }
            book(app)
            until(app, 60) { app.texts().contains("Appointment confirmed") }
            assertEquals(listOf("FIVEOFF", "Paid"), app.server.store.appointments.values.single().let { a -> listOf("promoCode", "paymentStatus").map { a.get(it).asString } })
        } finally {
            app.stop()
        }
    }
}

private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/** Scrolls the confirmation's list (the top one) to its end (the summary: "add code", the amounts) or to its start; the list. */
fun scrollConfirmation(app: AppHarness, toEnd: Boolean = true): RecyclerView {
    val list = all(app.activity.window.decorView).last { it is RecyclerView && it.isShown && it.resources.getResourceEntryName(it.id) == "list" } as RecyclerView
    list.scrollToPosition(if (toEnd) list.adapter!!.itemCount - 1 else 0)
    return list
}

/** The confirmation's summary rows, each text with the one after it (a label with its amount). */
fun confirmationRows(app: AppHarness): List<Pair<String, String>> = app.texts(scrollConfirmation(app)).zipWithNext()
