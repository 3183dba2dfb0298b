package com.privovik.squire.ribs

import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Sign-in of a customer whose profile lacks its last name and e-mail (cust-2): after the phone code the required
 * information screen asks for them, and the sign-in sends them with the code.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class RequiredInformationJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun signInCompletesTheProfile() {
        val app = harness.start()
        try {
            val code = lookUpAndAskCode(app, "cust-2")
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            check(app.idleClock(5) { app.view("lastNameInput") != null }) { "required information not shown" }
            (app.view("lastNameInput") as LabeledInput).editText.setText("Blake")
            (app.view("emailInput") as LabeledInput).editText.setText("jordan.blake@example.com")
            app.idleClock(1) { false }
            app.view("continueButton")!!.performClick()                  // POST /code-login with the code, name and e-mail

            assertTrue(app.idleClock(10) { app.view("buttonMenu") != null })
            val customer = app.server.store.customers["cust-2"]!!
            assertEquals(listOf("Blake", "jordan.blake@example.com"), listOf(customer.get("lastName").asString, customer.get("email").asString))
            assertTrue(app.server.store.sessions.containsValue("cust-2"))
        } finally {
            app.stop()
        }
    }
}
