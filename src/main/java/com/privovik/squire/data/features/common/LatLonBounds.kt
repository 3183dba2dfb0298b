/*
 * Describes a rectangle by its southwest and northeast corners and parcels it through LatLon, so
 * the parcel holds four doubles: southwest latitude and longitude, then northeast latitude and
 * longitude.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class LatLonBounds(
    val southwest: LatLon,
    val northeast: LatLon
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        southwest.writeToParcel(parcel, flags)
        northeast.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatLonBounds> {

        /**
         * Corners are read in the order they were written; swapping these calls would flip the
         * bounds.
         */
        override fun createFromParcel(parcel: Parcel): LatLonBounds {
            return LatLonBounds(
                southwest = LatLon.CREATOR.createFromParcel(parcel),
                northeast = LatLon.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LatLonBounds?> {
            return arrayOfNulls(size)
        }
    }

}
