package com.privovik.squire.ribs

import android.view.View
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.openDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The profile's notification settings keep at least one channel per kind: with the confirmation's push switched off,
 * its e-mail (the last one on) can't be; closed (a tap beside the card) without saving, the backend keeps the settings it had.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ProfileNotificationsJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun lastChannelStaysOnAndCloseSavesNothing() {
        val app = harness.start()
        try {
            signIn(app)
            app.openDrawer()
            app.view("viewProfile")!!.performClick()
            check(app.idleClock(5) { app.view("notifications") != null })
            app.view("notifications")!!.performClick()
            check(app.idleClock(5) { app.view("confirmPush")?.isSelected == true })   // the settings are loaded (e-mail, push)
            app.view("confirmPush")!!.performClick()
            assertTrue(app.idleClock(2) { !app.view("confirmPush")!!.isSelected })
            app.view("confirmEmail")!!.performClick()
            app.idleClock(1) { false }
            assertTrue(app.view("confirmEmail")!!.isSelected)                          // the last channel stays on

            // a tap beside the card closes it (its close button first hides the keyboard, which Robolectric always reports shown)
            app.view("background", app.view("confirmEmail")!!.parent.parent.parent as View)!!.performClick()
            assertTrue(app.idleClock(5) { app.view("confirmEmail") == null && app.view("notifications") != null })
            val confirm = app.server.store.customers["cust-1"]!!.getAsJsonObject("notifications").getAsJsonObject("confirm")
            assertEquals(true, confirm.get("push").asBoolean)
        } finally {
            app.stop()
        }
    }
}
