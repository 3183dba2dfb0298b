package com.normetro.review_prompt

import backend.obj
import com.privovik.squire.ribs.idleClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore
import com.privovik.squire.ribs.home_screen.main.review.prompt.FlagshipReviewPromptFragment
import com.privovik.squire.screens.booking_flow_v3.book
import com.privovik.squire.screens.booking_flow_v3.signInByPhoneCode
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.toConfirmation
import com.privovik.squire.screens.booking_flow_v3.until
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The review prompt: a signed-in customer with three earlier paid bookings made on Android (the interstitial's threshold)
 * books and pays another; once the booking is closed, the home's review check (on the reservation the backend answers
 * with the customer's appointments) opens the prompt, and "love it" is kept before the store's review flow is asked for.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ReviewPromptJobTest {
    companion object {
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun bookingCompletedOpensThePromptAndLoveItIsKept() {
        val app = harness
        try {
            val store = app.server.store
            (1..3).forEach { n ->
                val id = "appt-$n"
                store.appointments[id] = obj("id" to id, "shopId" to "shop-1", "barberId" to "barber-1", "customerId" to "cust-1",
                    "dateTime" to backend.iso(Instant.now().minus(30L * n, ChronoUnit.DAYS)), "services" to listOf("svc-1"),
                    "status" to 0, "paymentStatus" to "Paid", "card" to store.cards["cust-1"]!!.first(), "platform" to "Branded Android",
                    "confirmationCode" to store.confirmationCode())
            }
            store.surveys.clear() // no NPS survey to take the review's place
            app.start()
            until(app) { app.texts().contains("brooklyn") }
            signInByPhoneCode(app)
            toConfirmation(app)
            // paid with the default card (a "keep in touch" prompt that comes late is answered too)
            until(app) { app.texts().contains("Visa •••• 4242") || (tap(app, "Agreement prompts yes confirmation") && false) }
            book(app)
            until(app, 60) { app.texts().contains("Appointment confirmed") }
            assertTrue(app.view("close")!!.performClick())

            check(app.idleClock(10) { prompt(app) != null }) { "no review prompt: ${app.texts()}" }
            val scope = (app.activity as MainActivity).scope
            assertEquals(3, scope.getInstance(InAppReviewStore::class.java).interstitialBookingCount) // the three earlier bookings
            assertTrue("Love it?" in app.texts(prompt(app)!!))
            assertTrue(tap(app, "Love it", prompt(app)!!))
            assertTrue(app.idleClock(10) { scope.getInstance(InAppReviewStore::class.java).isLoveItClicked })
            assertTrue(app.idleClock(10) { prompt(app) == null })
        } finally {
            app.stop()
        }
    }

    /** The review prompt sheet's view (a dialog of its own window). */
    private fun prompt(app: AppHarness): View? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.activity as FragmentActivity).supportFragmentManager).filterIsInstance<FlagshipReviewPromptFragment>().firstOrNull()
            ?.bottomSheetDialog?.window?.decorView?.takeIf { it.isShown }
    }

}
