package com.privovik.squire.screens.booking_flow_v3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.terrakok.cicerone.Router
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.utils.mvu.FlowNavigation
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * The booking job from the app's start, against the backend stand-in: cust-1 signs in, opens the booking flow and
 * picks shop-2, a barber, a service and a time on the screens; the cart is kept on the backend and the agreement
 * prompts open. The cart sheet's MotionLayouts have no MotionScene yet (its buttons are clicked while the sheet
 * can't be drawn), and the run ends at the prompts (confirm, processing and thank you not reached: booking notes).
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class BookingJobTest {

    companion object {
        lateinit var harness: AppHarness

        /** Before the app is created: its environment reads the backend's address once, at the start. */
        @JvmStatic @BeforeClass fun backend() { harness = AppHarness() }
    }

    /** Runs the looper (with layout passes) for [ms]; only the cart's missing-MotionScene failure is let through. */
    private fun run(app: AppHarness, ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } catch (e: NullPointerException) {
                if (e.message?.contains("MotionScene") != true) throw e
            }
            val d = app.activity.window.decorView
            d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, d.width, d.height)
            Thread.sleep(50)
        }
    }

    /** Clicks the row showing [text]: its first clickable ancestor, or the clickable "card" beside it. */
    private fun tap(app: AppHarness, text: String): Boolean {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(app.activity.window.decorView) ?: return false
        while (true) {
            if (v.isClickable) return v.performClick()
            val parent = v.parent as? ViewGroup ?: return false
            (0 until parent.childCount).map { parent.getChildAt(it) }
                .firstOrNull { it.isClickable && it.id > 0 && it.resources.getResourceEntryName(it.id) == "card" }
                ?.let { return it.performClick() }
            v = parent
        }
    }

    @Test
    fun bookAtShop2() {
        val app = harness.start()
        try {
            run(app, 3000)
            // Sign in by phone code, through the app's own sign-in API and authorization feature
            val api = SquireApp.scope.getInstance(SignInApi::class.java)
            api.requestAuthCodeByPhone(SignInApi.RequestCodeByPhoneRequest("cust-1", "+12125550123")).blockingGet()
            val auth = api.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest("cust-1", app.server.store.codes["cust-1|phone"]!!)).blockingGet()
            SquireApp.scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.Wish.SignedIn(auth.token, auth.user.customer))
            run(app, 2000)
            assertTrue(app.view("buttonMenu") != null && app.view("buttonSignIn") == null)

            // The home's booking entry (RootInteractor.openBooking) on the root's flow router
            val root = Toothpick.openScope("com.privovik.squire.ribs.root.Root")
            root.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
                .navigateTo(Screens.BookingV3.create(root, BookingFlowArgs.NoLocationSelected(false)))
            run(app, 6000)

            assertTrue(tap(app, "brooklyn"))
            run(app, 5000)
            assertTrue(app.texts().containsAll(listOf("Lena Park", "Omar Reyes")))
            assertTrue(tap(app, "Lena Park"))
            run(app, 5000)
            assertTrue(app.texts().containsAll(listOf("Haircut", "Kids cut")))
            assertTrue(tap(app, "Haircut"))
            run(app, 3000)

            // The cart's "next available time" opens the time screen; a time goes into the backend's cart
            fun cartButton(name: String): View = app.activity.findViewById<View>(app.activity.resources.getIdentifier(name, "id", app.activity.packageName))!!
            assertTrue(cartButton("buttonNextAvailableTime").performClick())
            run(app, 5000)
            assertTrue(tap(app, app.texts().first { Regex("\\d+:\\d\\d [AP]M").matches(it) }))
            run(app, 4000)
            val cart = app.server.store.carts.values.single()
            assertTrue(cart.toString().contains("barber-4") && cart.toString().contains("svc-4"))

            // Done with the order: the agreement prompts (cancellation policy, then keeping in touch)
            assertTrue(cartButton("buttonImDone").performClick())
            run(app, 5000)
            assertTrue(app.texts().contains("Agreement prompts title cancellation policy"))
            assertTrue(tap(app, "Agreement prompts agree confirmation"))
            run(app, 4000)
            assertTrue(app.texts().contains("Agreement prompts skip confirmation"))
        } finally {
            app.stop()
        }
    }
}
