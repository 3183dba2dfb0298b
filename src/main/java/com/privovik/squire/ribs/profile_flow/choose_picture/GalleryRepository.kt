package com.privovik.squire.ribs.profile_flow.choose_picture

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import android.net.Uri
import javax.inject.Inject

/**
 * The device's images, read from the media store through the resolver.
 */
class GalleryRepository @Inject constructor(private val contentResolver: ContentResolver) {

    /** The newest [limit] images of the device, newest first; none when the store can't be read. */
    fun loadLocalImages(limit: Int): List<Image> {
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
        )
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        ) ?: return emptyList()
        val images = mutableListOf<Image>()
        cursor.use {
            while (images.size < limit && it.moveToNext()) {
                val id = it.getLong(0)
                images.add(
                    Image(
                        path = it.getString(1).orEmpty(),
                        contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        name = it.getString(2).orEmpty(),
                        dateAdded = it.getInt(3),
                        size = it.getInt(4),
                        type = it.getString(5).orEmpty(),
                    )
                )
            }
        }
        return images
    }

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
