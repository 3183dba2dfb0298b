/*
 * Represents one of three reservation states as a closed set of singleton objects that can be
 * passed through an Android Parcel. Each object writes a single int, and its CREATOR reads that
 * int back and returns the same instance, so identity checks and when-branches still match after
 * unparceling.
 */
package com.privovik.squire.data.features.booking

import android.os.Parcel
import android.os.Parcelable

sealed class ReservationMode : Parcelable {

    object ReservationForbidden : ReservationMode() {
        override fun describeContents(): Int = 0

        /**
         * Writes the same value 1 as the other two objects, so the int does not tell the subtypes
         * apart; which object comes back depends on which CREATOR reads it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationForbidden> = object : Parcelable.Creator<ReservationForbidden> {
            // Reads and discards the int written above so the parcel position moves past it, then
            // returns the existing singleton instead of a new instance.
            override fun createFromParcel(parcel: Parcel): ReservationForbidden {
                parcel.readInt()
                return ReservationForbidden
            }

            override fun newArray(size: Int): Array<ReservationForbidden?> = arrayOfNulls(size)
        }
    }

    object ReservationWithoutPaymentInfo : ReservationMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationWithoutPaymentInfo> = object : Parcelable.Creator<ReservationWithoutPaymentInfo> {
            override fun createFromParcel(parcel: Parcel): ReservationWithoutPaymentInfo {
                parcel.readInt()
                return ReservationWithoutPaymentInfo
            }

            override fun newArray(size: Int): Array<ReservationWithoutPaymentInfo?> = arrayOfNulls(size)
        }
    }

    object ReservationWithPaymentInfo : ReservationMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationWithPaymentInfo> = object : Parcelable.Creator<ReservationWithPaymentInfo> {
            override fun createFromParcel(parcel: Parcel): ReservationWithPaymentInfo {
                parcel.readInt()
                return ReservationWithPaymentInfo
            }

            override fun newArray(size: Int): Array<ReservationWithPaymentInfo?> = arrayOfNulls(size)
        }
    }

}
