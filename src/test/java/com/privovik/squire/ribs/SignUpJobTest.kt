/*
 * Walks the two-step sign-up from the home screen: e-mail and password, then names and phone. It
 * then checks three things. The backend store holds one customer with the entered values, the
 * AuthorizationFeature's signed-in user has that customer's id, and a verification code is stored
 * under that id. The store is read straight from the harness's server, so each check sees what the
 * app sent.
 */
package com.privovik.squire.ribs

import backend.str
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.PhoneInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Sign-up from the home screen: e-mail and password, then names and phone; the backend creates the customer, the app
 * is signed in as it and the phone's verification code is requested.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class SignUpJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun signUp() {
        val app = harness.start()
        try {
            check(app.idleClock(20) { app.view("buttonSignIn") != null }) { "home screen not shown" }
            app.view("buttonSignIn")!!.performClick()
            check(app.idleClock(5) { app.view("signUpButton") != null }) { "auth home not shown" }
            app.view("signUpButton")!!.performClick()
            check(app.idleClock(5) { app.view("emailInput") != null }) { "create account not shown" }
            (app.view("emailInput") as LabeledInput).editText.setText("sam.lee@example.com")
            (app.view("passwordInput") as LabeledInput).editText.setText("clipper42")
            // One fixed second of looper time between typing and the tap, so the screen can take
            // in the entered text.
            app.idleClock(1) { false }
            app.view("continueButton")!!.performClick()
            check(app.idleClock(5) { app.view("firstNameInput") != null }) { "second step not shown" }
            (app.view("firstNameInput") as LabeledInput).editText.setText("Sam")
            (app.view("lastNameInput") as LabeledInput).editText.setText("Lee")
            (app.view("phone") as PhoneInput).editText.setText("2125550199")
            // The same fixed pause before the second step's tap.
            app.idleClock(1) { false }
            (app.view("continueButton") as PrimaryButton).button.performClick()      // POST /signup

            assertTrue(app.idleClock(10) { app.view("buttonMenu") != null })
            // single throws when no customer, or more than one, has this e-mail, so a duplicate
            // sign-up fails here.
            val customer = app.server.store.customers.values.single { it.str("email") == "sam.lee@example.com" }
            // The phone typed as 2125550199 must be stored as +12125550199, with +1 in front, and
            // the password must be stored exactly as typed.
            assertEquals(listOf("Sam", "Lee", "+12125550199", "clipper42"),
                listOf("firstName", "lastName", "phone", "password").map { customer.get(it).asString })
            val auth = SquireApp.scope.getInstance(AuthorizationFeature::class.java)
            val id = customer.get("id").asString
            // The cast throws if the feature is in any state other than SignedIn.
            assertEquals(id, (auth.state.state as AuthorizationFeature.State.AuthState.SignedIn).user.id)
            // Codes are keyed as the id, a bar and the purpose, so the new-phone entry shows the
            // phone's verification was requested.
            assertTrue(app.idleClock(5) { app.server.store.codes["$id|new-phone"] != null })
        } finally {
            // Runs even when an assertion fails, so the app is always stopped.
            app.stop()
        }
    }
}
