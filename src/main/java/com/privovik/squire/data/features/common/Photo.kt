/*
 * Carries a full-size and a thumbnail image URL and parcels them as two strings, url then
 * thumbnailUrl; InstagramPhoto places this layout directly inside its own parcel.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val url: String,
    val thumbnailUrl: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * Both strings must be present; a null read throws.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                url = parcel.readString()!!,
                thumbnailUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
    }
}
