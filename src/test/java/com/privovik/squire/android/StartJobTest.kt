package com.privovik.squire.android

import com.privovik.squire.BuildConfig
import com.privovik.squire.android.app.SquireApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The start: splash (force-update check against the backend) → root → home, which lists the backend's shops. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class StartJobTest {

    @Test
    fun splashLeadsToHomeListingTheBackendsShops() {
        val app = harness.start()
        // The splash shows the app's version
        assertTrue(app.texts().toString(), app.idleUntil(10) { "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})" in app.texts() })
        // The seeded shops, shown under their aliases, each with its booking button
        val shown = app.idleUntil(30) { app.texts().containsAll(listOf("midtown", "brooklyn")) }
        assertTrue(app.texts().toString(), shown)
        assertTrue(app.view("locationsList") != null && app.texts().count { it == "Book now" } == 2)
    }

    companion object {
        // The backend runs and the app is pointed at it before the application (and its scope, which
        // takes the environment) is created.
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { harness.stop() }
    }
}
