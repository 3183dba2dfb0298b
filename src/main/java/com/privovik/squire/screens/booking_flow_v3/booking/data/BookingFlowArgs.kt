/*
 * Defines the parcelable start arguments for the booking flow: no shop chosen yet, a specific
 * shop, or rebooking an existing appointment by its id. Each variant writes just its own field and
 * reads it back through its CREATOR. The caller must record the concrete variant, for example by
 * using writeParcelable.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop

/**
 * The ways a booking flow may be initialized.
 */
sealed class BookingFlowArgs : Parcelable {

    data class NoLocationSelected(
            val openSearchLocation: Boolean = false // if the screen should also trigger the search location screen when opened
    ) : BookingFlowArgs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The boolean is stored as an int, 1 for true and 0 for false, and reading treats any
            // non-zero value as true.
            dest.writeInt(if (openSearchLocation) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NoLocationSelected> {
            override fun createFromParcel(parcel: Parcel) = NoLocationSelected(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<NoLocationSelected>(size)
        }
    }

    data class LocationSelected(
            val shop: Shop
    ) : BookingFlowArgs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Shop's fields fill the whole payload, and Shop.CREATOR reads them back directly.
            shop.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<LocationSelected> {
            override fun createFromParcel(parcel: Parcel) = LocationSelected(Shop.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<LocationSelected>(size)
        }
    }

    data class Rebook(
            val appointmentId: String
    ) : BookingFlowArgs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(appointmentId)
        }

        companion object CREATOR : Parcelable.Creator<Rebook> {
            /**
             * appointmentId is always written from a non-null String, so the !! holds for parcels
             * produced by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = Rebook(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Rebook>(size)
        }
    }
}
