/*
 * Stores a coordinate pair and writes it to a Parcel as two doubles, latitude then longitude;
 * createFromParcel reads them back in that order, so the two methods must change together.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class LatLon(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatLon> {

        /**
         * Consumes exactly two doubles from the parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): LatLon {
            return LatLon(
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LatLon?> {
            return arrayOfNulls(size)
        }

    }

}
