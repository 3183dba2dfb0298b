/*
 * Walks the profile screen end to end against the backend held by the harness. It signs in through
 * the shared signIn helper, then edits and saves the name, switches the phone channel on and saves
 * it, and signs out from the menu. After each step it polls the backend store or the screen with
 * idleClock, and each wait is bounded. A failed check marks a setup step that never finished,
 * while a failed assert marks the outcome under test.
 */
package com.privovik.squire.ribs

import android.view.View
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squireui.openDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The profile of the signed-in customer: the name is edited and saved, a notification channel switched on and saved,
 * then the customer signs out from the home screen's menu.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ProfileJobTest {
    companion object {
        lateinit var harness: AppHarness
        /**
         * Made once for the class, before any test, so every test method shares this one harness.
         */
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun editProfileAndSignOut() {
        val app = harness.start()
        try {
            signIn(app)
            // The polls below keep reading this same object, so they see the backend's saves only
            // if the store updates it in place.
            val customer = app.server.store.customers["cust-1"]!!
            app.openDrawer()
            app.view("viewProfile")!!.performClick()
            check(app.idleClock(5) { (app.view("email") as? TextView)?.text == "alex.kim@example.com" })

            (app.view("editName") as TextView).text = "Alexander"
            // The save button shows while the soft keyboard is open, which Robolectric never reports
            app.view("rootContent")!!.findViewById<View>(R.id.profileSave)!!.performClick()
            // idleClock returns false once its 5 seconds run out, so a save that never reaches the
            // store fails here rather than hanging.
            assertTrue(app.idleClock(5) { customer.get("firstName").asString == "Alexander" })

            app.view("notifications")!!.performClick()
            check(app.idleClock(5) { app.view("confirmEmail")?.isSelected == true })   // the settings are loaded
            app.view("confirmPhone")!!.performClick()
            assertTrue(app.idleClock(2) { app.view("confirmPhone")!!.isSelected })
            app.view("save")!!.performClick()
            // The lambda reads the nested objects again on each poll instead of keeping one
            // snapshot.
            val confirm = { customer.getAsJsonObject("notifications").getAsJsonObject("confirm") }
            assertTrue(app.idleClock(5) { confirm().get("phone").asBoolean })
            // E-mail must still be on, so switching phone on added a channel without dropping the
            // earlier one.
            assertTrue(confirm().get("email").asBoolean)

            // The result is ignored: this waits up to 2 seconds for the settings card to close and
            // goes on either way.
            app.idleClock(2) { app.view("save") == null }
            app.view("close")!!.performClick()
            check(app.idleClock(5) { app.view("button_logout") != null })
            app.view("button_logout")!!.performClick()
            assertTrue(app.idleClock(10) { app.view("buttonSignIn") != null })
            // Sessions map to customer ids, so sign-out must leave no session whose value is
            // cust-1.
            assertFalse(app.server.store.sessions.containsValue("cust-1"))
            assertEquals(null, app.view("buttonMenu"))
            assertEquals(null, SquireApp.scope.getInstance(CustomerRepository::class.java).getCustomer())   // no cached customer is left
        } finally {
            app.stop()
        }
    }
}
