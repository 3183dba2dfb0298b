package com.normetro.review_prompt

import com.privovik.squire.ribs.idleClock
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper.BookingFlowState
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore
import com.privovik.squire.ribs.home_screen.main.review.prompt.FlagshipReviewPromptFragment
import com.privovik.squire.screens.booking_flow_v3.tap
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The review prompt: a signed-in customer ends a booking with three earlier paid bookings made on Android (the
 * interstitial's threshold); the home's review check opens the prompt, and "love it" is kept before the store's
 * review flow is asked for.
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
            signIn(app)
            app.start()
            app.idleClock(5) { false }
            val scope = (app.activity as MainActivity).scope
            val review = scope.getInstance(InAppReviewHelper::class.java)
            // what the home's main flow hands the check once a booking is done and its reservation loaded
            val earlier = (1..3).map { BookingFlowState.AppointmentInfo("appt-$it", isBookedOnAndroid = true, isPaid = true) }
            review.evaluateReviewEligibility(BookingFlowState("appt-new", true, earlier + BookingFlowState.AppointmentInfo("appt-new", true, true)))

            check(app.idleClock(10) { prompt(app) != null }) { "no review prompt: ${app.texts()}" }
            assertTrue("Love it?" in app.texts(prompt(app)!!))
            assertTrue(tap(app, "Love it", prompt(app)!!))
            assertTrue(app.idleClock(10) { scope.getInstance(InAppReviewStore::class.java).isLoveItClicked })
            assertTrue(app.idleClock(10) { prompt(app) == null })
        } finally {
            app.stop()
        }
    }

    /** cust-1 signed in as the app's sign-in ends: a backend session handed to the authorization feature. */
    private fun signIn(app: AppHarness) {
        val customer = Customer().apply {
            id = "cust-1"; userId = "user-1"; firstName = "Alex"; lastName = "Kim"
            phone = "+12125550123"; email = "alex.kim@example.com"; phoneVerified = true; emailVerified = true
        }
        SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedInFromScratch(
            app.server.store.newSession("cust-1"), customer, "", ProfileState(ProfileState.Code.COMPLETE, emptyList(), customer)
        ))
    }

    /** The review prompt sheet's view (a dialog of its own window). */
    private fun prompt(app: AppHarness): View? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.activity as FragmentActivity).supportFragmentManager).filterIsInstance<FlagshipReviewPromptFragment>().firstOrNull()
            ?.bottomSheetDialog?.window?.decorView?.takeIf { it.isShown }
    }

}
