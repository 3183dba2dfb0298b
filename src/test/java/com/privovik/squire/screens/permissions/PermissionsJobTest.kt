package com.privovik.squire.screens.permissions

import android.Manifest
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location permission: home's "nearby" filter opens the permission screen, whose button asks Android for it. */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class PermissionsJobTest {

    @Test
    fun nearbyAsksForTheLocationPermission() {
        val app = harness.start()
        app.idleUntil(30) { "midtown" in app.texts() }
        app.view("locationsNearby")!!.performClick()
        assertTrue(app.texts().toString(), app.idleUntil(5) { "Title location" in app.texts() })

        assertTrue(app.clickText("Button permissions allow"))
        app.idleUntil(2)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    companion object {
        // The backend runs and the app is pointed at it before the application (and its scope) is created.
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { harness.stop() }
    }
}
