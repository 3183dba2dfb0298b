/*
 * Walks the profile photo path when the picture permission is already granted. Pictures answers
 * the media store's queries with one row, and the content resolver hands back four bytes for that
 * row's URI. The profile's avatar then opens the chooser, the first picture is tapped and
 * accepted, and the store must end up with one photo. The provider and stream must be registered
 * before the avatar is tapped, because the chooser reads them when it opens.
 */
package com.privovik.squire.ribs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.openDrawer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

/**
 * The profile photo: with the storage permission granted, the avatar opens the device's pictures, one is chosen and
 * accepted, and the backend gets it as the customer's photo.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class ProfilePhotoJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    /** The device's picture store with one picture (id 7). */
    class Pictures : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * The URI, selection and sort are ignored, so every query gets the same row.
         * MatrixCursor.addRow throws unless exactly six columns were asked for, and the values
         * land by position, with id 7 first.
         */
        override fun query(uri: Uri, columns: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(columns).apply { addRow(arrayOf<Any>(7L, "/sdcard/DCIM/me.jpg", "me.jpg", 1700000000, 4, "image/jpeg")) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes change nothing: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun choosePhoto() {
        val app = harness.start()
        try {
            signIn(app)
            // Registered under the media authority, so the app's MediaStore queries reach
            // Pictures.
            Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
            // Appends the row's id 7 to the external images URI, so this matches the picture the
            // cursor lists.
            val picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)
            shadowOf(app.activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)))
            // Both the older storage permission and the newer images one are granted, so whichever
            // the app checks passes and the avatar skips the permission screen.
            shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")

            app.openDrawer()
            app.view("viewProfile")!!.performClick()
            check(app.idleClock(5) { app.view("avatarContainer") != null })
            app.view("avatarContainer")!!.performClick()
            val list = { app.view("imagesList") as? RecyclerView }
            // The lambda gives the failure message when the first row never binds within 5
            // seconds.
            check(app.idleClock(5) { list()?.findViewHolderForAdapterPosition(0) != null }) { "pictures not shown" }
            list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // With a predicate that is always false, this always runs one full second of looper
            // time before the accept tap.
            app.idleClock(1) { false }
            app.view("imageAccept")!!.performClick()                                   // POST /customer/cust-1/photo

            val photos = { app.server.store.customers["cust-1"]!!.getAsJsonArray("photos") }
            // Exactly one photo must arrive within 10 seconds.
            assertTrue(app.idleClock(10) { photos().size() == 1 })
            assertTrue(app.idleClock(5) { app.view("imageAccept") == null })            // the chooser closes
            assertTrue(app.view("avatarContainer") != null)                              // back on the profile
        } finally {
            app.stop()
        }
    }
}
