/*
 * Drives the e-mail branch of sign-in end to end: lookUpAndAskCode plants an appointment for
 * cust-1, looks it up from the home screen and picks the e-mail choice, returning the code the
 * backend stored under "cust-1|email". The test then checks that the destination e-mail is on
 * screen, types the code, waits for the menu, and reads the signed-in user from
 * AuthorizationFeature.
 */
package com.privovik.squire.ribs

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

/**
 * The auth choice's e-mail branch: the looked-up customer (known by id) asks for a code to its e-mail, and the code
 * signs it in.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class KycEmailSignInJobTest {
    companion object {
        lateinit var harness: AppHarness
        /**
         * One harness serves the whole class; each test starts its own app from it and stops it in
         * finally.
         */
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun signInWithEmailChoice() {
        val app = harness.start()
        try {
            val code = lookUpAndAskCode(app, "cust-1", "email")
            assertTrue("alex.kim@example.com" in app.texts().joinToString())      // where the code went
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            assertTrue(app.idleClock(10) { app.view("buttonMenu") != null })
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java)
            // The cast throws if the state is not SignedIn, so it fails the test as well.
            assertEquals("cust-1", (auth.state.state as AuthorizationFeature.State.AuthState.SignedIn).user.id)
        } finally {
            app.stop()
        }
    }
}
