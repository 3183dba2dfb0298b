/*
 * Carries the shop into the about-location screen through a Parcel, writing only the shop's own
 * parcel form and no other fields.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop

data class BookingAboutLocationArgs(
    val shop: Shop
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        shop.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingAboutLocationArgs> {
        override fun createFromParcel(parcel: Parcel): BookingAboutLocationArgs {
            // Reading delegates to Shop.CREATOR, so it must consume exactly what writeToParcel
            // wrote.
            return BookingAboutLocationArgs(Shop.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookingAboutLocationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
