package com.privovik.squire.screens.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.buttons.OutlineButton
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
        System.setProperty("squire.location", "40.7359,-73.9911") // where the fused-location stand-in puts the phone
        val app = harness.start()
        app.idleUntil(30) { "midtown" in app.texts() }
        app.view("locationsNearby")!!.performClick()
        assertTrue(app.texts().toString(), app.idleUntil(5) { "Title location" in app.texts() })

        assertTrue(app.clickText("Button permissions allow"))
        app.idleUntil(2)
        val request = shadowOf(app.activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // Android's answer, granted: the permission screen closes and the shops show their distance
        shadowOf(app.activity.application).grantPermissions(*request.requestedPermissions)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(app.texts().toString(), app.idleUntil(10) { "Title location" !in app.texts() && "1.3 mi" in app.texts() })
    }

    @Test
    fun deniedPermissionSendsToTheAppSettings() {
        val app = harness.start()
        app.idleUntil(30) { "midtown" in app.texts() }
        app.view("locationsNearby")!!.performClick()
        app.idleUntil(5) { "Title location" in app.texts() }
        app.clickText("Button permissions allow")
        app.idleUntil(2)
        // denied, and Android won't ask again: the screen, opened again, sends the user to the app's settings
        val request = shadowOf(app.activity).lastRequestedPermission!!
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        app.view("close_button")!!.performClick()
        app.idleUntil(5) { "Title location" !in app.texts() }
        app.view("locationsNearby")!!.performClick()
        assertTrue(app.texts().toString(), app.idleUntil(5) { "Title go to settings" in app.texts() })

        assertTrue(app.clickText("Title go to settings"))
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.activity.packageName, intent.data.toString())
    }

    @Test
    fun nearbyWithThePermissionEndsItsProcessing() {
        System.setProperty("squire.location", "40.7359,-73.9911")
        val app = harness.start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.idleUntil(30) { "midtown" in app.texts() }
        app.view("locationsNearby")!!.performClick()
        // the shops show their distance, and the nearby button is idle again
        assertTrue(app.texts().toString(), app.idleUntil(10) { "1.3 mi" in app.texts() })
        assertTrue(app.idleUntil(5) { (app.view("locationsNearby") as OutlineButton).state == OutlineButton.State.Idle })
    }

    companion object {
        // The backend runs and the app is pointed at it before the application (and its scope) is created.
        lateinit var harness: AppHarness

        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }

        @AfterClass @JvmStatic fun stopBackend() { harness.stop(); System.clearProperty("squire.location") }
    }
}
