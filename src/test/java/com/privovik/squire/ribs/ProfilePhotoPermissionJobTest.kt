/*
 * Walks the avatar path when no picture permission is granted. The app first shows its own
 * permission screen, and its button makes a request that Robolectric only records. The test grants
 * the permission and delivers the result itself, then expects the picture list to replace that
 * screen, and the list's close button to lead back to the profile.
 */
package com.privovik.squire.ribs

import android.content.pm.PackageManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile photo without the pictures permission: the avatar opens the permission screen, whose button asks Android;
 * once granted, the screen closes and the pictures open; their close button goes back to the profile.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ProfilePhotoPermissionJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun askPermissionThenOpenPictures() {
        val app = harness.start()
        try {
            signIn(app)
            app.openDrawer()
            app.view("viewProfile")!!.performClick()
            check(app.idleClock(5) { app.view("avatarContainer") != null })
            app.view("avatarContainer")!!.performClick()
            // The message lists the texts on screen, to show what appeared instead.
            check(app.idleClock(5) { "Title storage" in app.texts() }) { "no permission screen: ${app.texts()}" }
            assertTrue(app.clickText("Button permissions allow"))
            // One fixed second of looper time, so the request exists before it is read.
            app.idleClock(1) { false }
            // Stays null unless the app called requestPermissions, so the !! fails when the button
            // asked nothing.
            val request = shadowOf(app.activity).lastRequestedPermission!!
            // Exactly one permission is requested, and the older storage one is not among them.
            assertEquals(listOf("android.permission.READ_MEDIA_IMAGES"), request.requestedPermissions.toList())
            // The permission is granted before the result is delivered, so any check the callback
            // makes already sees it.
            shadowOf(app.activity.application).grantPermissions(*request.requestedPermissions)
            // One GRANTED entry for the single permission asserted above.
            app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertTrue(app.idleClock(5) { app.view("imagesList") != null && "Title storage" !in app.texts() })   // the pictures

            // The close button is looked up from the list's parent, so the one beside the pictures
            // is tapped.
            app.view("close", app.view("imagesList")!!.parent as View)!!.performClick()
            assertTrue(app.idleClock(5) { app.view("imagesList") == null && app.view("avatarContainer") != null })
        } finally {
            app.stop()
        }
    }
}
