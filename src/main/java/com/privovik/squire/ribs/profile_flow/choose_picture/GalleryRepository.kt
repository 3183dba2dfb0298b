package com.privovik.squire.ribs.profile_flow.choose_picture

import android.content.ContentResolver
import android.net.Uri
import javax.inject.Inject

/**
 * Only the Image data class is declared here; the resolver is held for its callers.
 */
class GalleryRepository @Inject constructor(private val contentResolver: ContentResolver) {

    /**
     * Items are matched by path in the adapter's diff, so path should be unique per image.
     */
    data class Image(
        /** Path to the image file on device. */
        val path: String,

        /** Content URI of the image. */
        val contentUri: Uri,

        /** Name of the image file. */
        val name: String,

        val dateAdded: Int,

        val size: Int,

        val type: String,
    )
}
