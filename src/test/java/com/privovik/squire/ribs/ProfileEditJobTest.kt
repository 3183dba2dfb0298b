/*
 * Signs in, opens the profile from the drawer and walks two edit cards against the backend store:
 * a phone change confirmed by a sent code, then a two-step password change. The customer record is
 * fetched once and polled afterwards, so the assertions rely on the backend updating that same
 * object rather than replacing it. Each wait goes through idleClock, which advances the app until
 * its condition holds or the given time runs out.
 */
package com.privovik.squire.ribs

import android.widget.TextView
import com.privovik.squireui.openDrawer
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.PhoneInput
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The profile's edit flows: a new phone is saved (the backend sends it a code) and verified with the code (a wrong code
 * first keeps the card open); then the password is changed (current password, then the new one; save starts disabled and is
 * enabled only for a strong password).
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ProfileEditJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun editPhoneAndPassword() {
        val app = harness.start()
        try {
            signIn(app)
            val customer = app.server.store.customers["cust-1"]!!
            app.openDrawer()
            app.view("viewProfile")!!.performClick()
            // The store keeps "+12125550123", and the profile shows it formatted.
            check(app.idleClock(5) { (app.view("phone") as? TextView)?.text == "(212) 555-0123" })

            app.view("editPhone")!!.performClick()
            check(app.idleClock(5) { app.view("editPhoneInput") != null }) { "phone edit not shown" }
            (app.view("editPhoneInput") as PhoneInput).editText.setText("2125550144")
            // The condition is never true, so this idles the full second to let the input settle
            // before save is pressed.
            app.idleClock(1) { false }
            app.view("actionButton")!!.performClick()                           // save: POST change-phone
            // The key "cust-1|new-phone" is the same customer|channel form that lookUpAndAskCode
            // polls.
            check(app.idleClock(5) { app.server.store.codes["cust-1|new-phone"] != null }) { "no code sent" }
            val code = app.server.store.codes["cust-1|new-phone"]!!
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(if (code == "000000") "111111" else "000000")
            app.idleClock(2) { false }                                          // a wrong code: the card stays for another try
            // After the wrong code, the field is still shown and the stored phone is unchanged.
            check(app.view("fieldVerificationCode") != null && customer.get("phone").asString == "+12125550123") { "wrong code closed the card" }
            (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(code)
            assertTrue(app.idleClock(5) { customer.get("phone").asString == "+12125550144" })
            assertTrue(app.idleClock(5) { (app.view("phone") as? TextView)?.text == "(212) 555-0144" })
            // The action button disappearing means the edit card has closed.
            check(app.idleClock(5) { app.view("actionButton") == null }) { "phone edit not closed" }

            app.view("changePassword")!!.performClick()
            check(app.idleClock(5) { app.view("editPasswordTitle") != null }) { "password edit not shown" }
            (app.view("passwordInput") as LabeledInput).editText.setText("haircut1")
            check(app.idleClock(5) { app.view("actionButton")?.isEnabled == true }) { "continue not enabled" }
            app.view("actionButton")!!.performClick()                           // continue to the new password
            // The second step has its own passwordInput, so the lookup is scoped to
            // secondStepContainer. The first step's title must also be gone.
            check(app.idleClock(5) { app.view("newPasswordTitle") != null && app.view("editPasswordTitle") == null && app.view("secondStepContainer")?.let { app.view("passwordInput", it) } != null }) { "new password not shown" }
            check(app.view("actionButton")?.isEnabled == false) { "save enabled before a new password is typed" }
            // The field is scoped to secondStepContainer, not the first step's input of the same
            // id.
            val newPassword = (app.view("passwordInput", app.view("secondStepContainer")!!) as LabeledInput).editText
            newPassword.setText("fadecut")                                      // weak: no digit
            check(app.idleClock(5) { app.view("actionButton")?.isEnabled == false }) { "save enabled for a weak password" }
            // "fadeCut77" adds digits and an upper-case letter, which enables save.
            newPassword.setText("fadeCut77")
            check(app.idleClock(5) { app.view("actionButton")?.isEnabled == true }) { "save not enabled" }
            app.view("actionButton")!!.performClick()                           // save: POST change-password
            // The store keeps the new password as typed.
            assertTrue(app.idleClock(5) { customer.get("password").asString == "fadeCut77" })
            assertTrue(app.idleClock(5) { app.view("actionButton") == null })      // the edit card closes
            // The phone remains verified after the new number was confirmed by its code.
            assertEquals(true, customer.get("phoneVerified").asBoolean)
        } finally {
            app.stop()
        }
    }
}
