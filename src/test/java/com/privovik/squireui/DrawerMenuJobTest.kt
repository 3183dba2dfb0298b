package com.privovik.squireui

import com.privovik.squire.ribs.idleClock
import android.os.Looper
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The signed-in customer's menu button opens the home screen's drawer with its entries. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class DrawerMenuJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun menuButtonOpensTheDrawer() {
        val app = harness.start()
        try {
            signIn(app)
            assertNull(app.view("menuCards"))   // the drawer is closed
            app.openDrawer()
            // Its entries (each opens its screen: ProfileJobTest, CardsJobTest, AppointmentJobsTest, HomeMenuJobTest)
            assertTrue(app.texts().containsAll(listOf("Hello, Alex", "View profile", "Appointments", "Cards", "Terms", "Log out")))
        } finally {
            app.stop()
        }
    }


    /** Signs the seed's customer in from the home screen: e-mail, then the code the backend sent. */
    private fun signIn(app: AppHarness) {
        check(app.idleClock(20) { app.view("buttonSignIn") != null }) { "home screen not shown" }
        app.view("buttonSignIn")!!.performClick()
        check(app.idleClock(5) { app.view("signInButton") != null })
        app.view("signInButton")!!.performClick()
        check(app.idleClock(5) { app.view("emailInput") != null })
        val input = app.view("emailInput") as LabeledInput
        input.editText.setText("alex.kim@example.com")
        app.idleClock(1) { false }
        input.acceptButton.performClick()
        check(app.idleClock(10) { app.server.store.codes["cust-1|email"] != null }) { "no code sent" }
        (app.view("fieldVerificationCode") as VerificationCodeTextfield).input.setText(app.server.store.codes["cust-1|email"]!!)
        check(app.idleClock(15) { app.view("buttonMenu") != null }) { "not signed in: ${app.texts()}" }
    }
}

/** Opens the home screen's drawer with its menu button, as the signed-in customer does. */
fun AppHarness.openDrawer() {
    check(idleUntil(5) { view("buttonMenu") != null }) { texts().toString() }
    view("buttonMenu")!!.performClick()
    // Robolectric draws no frames: the drawer's slide moves on in computeScroll, which each frame's draw calls
    val drawer = view("drawerLayout")!!
    repeat(20) { if (view("menuCards") == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll() } }
    check(view("menuCards") != null) { "drawer not opened" }
}
