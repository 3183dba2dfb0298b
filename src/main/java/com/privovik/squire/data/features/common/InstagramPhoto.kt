/*
 * Pairs a Photo with its caption and writes both into one Parcel, the photo's two strings first
 * and then the caption, so createFromParcel must read them back in that same order.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class InstagramPhoto(
    val photo: Photo,
    val caption: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InstagramPhoto> {
        override fun createFromParcel(parcel: Parcel): InstagramPhoto {
            // A null caption read from the parcel throws at the non-null assertion.
            return InstagramPhoto(
                photo = Photo.CREATOR.createFromParcel(parcel),
                caption = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstagramPhoto?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        photo.writeToParcel(parcel, flags)
        parcel.writeString(caption)
    }
}
