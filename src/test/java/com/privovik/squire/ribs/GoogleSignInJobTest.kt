package com.privovik.squire.ribs

import android.app.Activity
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squire.screens.booking_flow_v3.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Continue with Google from the auth home: the sign-in screen answers cancelled, and the user goes on with e-mail. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after AppHarness has pointed it at the backend
class GoogleSignInJobTest {

    @Test
    fun cancelledGoogleSignInLetsTheUserGoOn() {
        val app = AppHarness().start()
        try {
            until(app) { app.view("buttonSignIn") != null }
            app.view("buttonSignIn")!!.performClick()
            until(app) { tap(app, "Google sign in") }
            until(app) { !app.view("signInButton")!!.isEnabled }    // processing while Google's screen is up

            // Google's sign-in screen (the stand-in) answers cancelled
            val started = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
            shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, started.intent)
            until(app) { app.view("signInButton")!!.isEnabled && app.view("googleSignInButton")!!.isEnabled }

            assertTrue(tap(app, "Sign in"))
            until(app) { app.view("emailInput") != null }
        } finally {
            app.stop()
        }
    }
}
