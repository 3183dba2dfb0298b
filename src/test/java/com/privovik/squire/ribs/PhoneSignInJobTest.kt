package com.privovik.squire.ribs

import backend.iso
import backend.obj
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * Sign-in by phone code from the home screen: the appointment's confirmation code is looked up (the customer is then
 * known but not signed in), "sign in" opens the auth choice, the phone choice has the backend send a code to the
 * customer's phone; a wrong code is refused and the right one signs the customer in.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class PhoneSignInJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun signInWithPhoneCode() {
        val app = harness.start()
        try {
            app.server.store.appointments["appt-9"] = obj("id" to "appt-9", "shopId" to "shop-1", "barberId" to "barber-1",
                "customerId" to "cust-1", "dateTime" to iso(Instant.now().plusSeconds(2 * 86400)), "services" to listOf("svc-1"),
                "status" to 0, "confirmationCode" to "KQ7M2P")
            check(app.idleClock(20) { app.view("buttonLookup") != null }) { "home screen not shown" }
            app.view("buttonLookup")!!.performClick()
            check(app.idleClock(5) { app.view("fieldVerificationCode") != null }) { "look-up not shown" }
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText("KQ7M2P")
            check(app.idleClock(5) { "Sharp & Co Midtown" in app.texts() && app.view("buttonSignIn") != null }) { "not found: ${app.texts()}" }

            app.view("buttonSignIn")!!.performClick()                       // known customer: the auth choice
            check(app.idleClock(5) { app.view("buttonContinueWithPhone") != null }) { "auth choice not shown" }
            app.view("buttonContinueWithPhone")!!.performClick()
            check(app.idleClock(10) { app.server.store.codes["cust-1|phone"] != null }) { "no code sent" }
            val code = app.server.store.codes["cust-1|phone"]!!
            val field = app.view("fieldVerificationCode") as VerificationCodeTextfield
            field.input.setText(if (code == "000000") "111111" else "000000")   // a wrong code: refused, still signed out
            assertTrue(app.idleClock(5) { field.state == VerificationCodeTextfield.State.Invalid })
            assertTrue(SquireApp.scope.getInstance(AuthorizationFeature::class.java).state.state !is AuthorizationFeature.State.AuthState.SignedIn)
            field.input.setText(code)

            assertTrue(app.idleClock(15) { app.view("buttonMenu") != null && app.view("buttonSignIn") == null })
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java)
            assertEquals("cust-1", (auth.state.state as AuthorizationFeature.State.AuthState.SignedIn).user.id)
            assertTrue(app.server.store.sessions.containsValue("cust-1"))
        } finally {
            app.stop()
        }
    }
}
