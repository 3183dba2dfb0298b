package com.privovik.squire.ribs

import android.os.Looper
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Sign-in by code from the home screen: the sign-in button opens the auth home, "sign in" the code sign-in, the
 * customer's e-mail asks the backend for a code, the code signs the customer in and the flow closes onto the home
 * screen with its menu.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class SignInJobTest {
    companion object {
        lateinit var harness: AppHarness

        // The harness points the app at the backend; the app's singletons (REST adapter, environment) are made in
        // Application.onCreate, which runs before the test method, so the harness is made before it.
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun signInWithEmailCode() {
        val app = harness.start()
        try {
            signIn(app)
            assertTrue(app.view("buttonMenu") != null && app.view("buttonSignIn") == null)
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java)
            val state = auth.state.state as AuthorizationFeature.State.AuthState.SignedIn
            assertEquals("cust-1", state.user.id)
            assertTrue(app.server.store.sessions.containsValue("cust-1"))
        } finally {
            app.stop()
        }
    }
}

/** Runs the main looper with its clock moving (the app's Handler delays), until [done] or the time is up. */
fun AppHarness.idleClock(seconds: Long = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Signs the seed's customer (cust-1) in from the home screen, as a user does: e-mail, then the code the backend sent. */
fun signIn(app: AppHarness, email: String = "alex.kim@example.com", customerId: String = "cust-1") {
    check(app.idleClock(20) { app.view("buttonSignIn") != null }) { "home screen not shown" }
    app.view("buttonSignIn")!!.performClick()
    check(app.idleClock(5) { app.view("signInButton") != null }) { "auth home not shown" }
    app.view("signInButton")!!.performClick()
    check(app.idleClock(5) { app.view("emailInput") != null }) { "e-mail sign-in not shown" }
    val input = app.view("emailInput") as LabeledInput
    input.editText.setText(email)
    app.idleClock(1) { false }
    input.acceptButton.performClick()
    check(app.idleClock(10) { app.server.store.codes["$customerId|email"] != null }) { "no code sent" }
    val code = app.server.store.codes["$customerId|email"]!!
    (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
    check(app.idleClock(15) { app.view("buttonMenu") != null }) { "not signed in: ${app.texts()}" }
}
