/*
 * Holds the booking flow's state (the order selection plus confirmation, price, cart loading,
 * agreements, customer and payment) and writes it to an Android Parcel by hand. writeToParcel and
 * CREATOR must keep the same field order, because a Parcel is read back in sequence with no field
 * names.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * orderSelection is the only required value; every other field starts as false or null.
 */
data class BookingInfo(
    val orderSelection: BookingOrderSelection,

    val orderConfirmed: Boolean = false,
    val priceInformation: PriceInformation? = null,
    val cartInfoIsLoading: Boolean = false,
    val agreements: BookingAgreements? = null,
    val customerInfo: CustomerInfo? = null,
    val paymentMethod: PaymentMethod? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        orderSelection.writeToParcel(out, flags)
        out.writeInt(if (orderConfirmed) 1 else 0)
        // A nullable value gets a 0/1 presence marker first. For example, a null priceInformation
        // writes only 0, and the reader's takeIf turns that 0 into null without calling the
        // creator.
        priceInformation.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (cartInfoIsLoading) 1 else 0)
        agreements.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // writeParcelable records the concrete class, so readParcelable can rebuild the right
        // CustomerInfo or PaymentMethod subtype.
        out.writeParcelable(customerInfo, flags)
        out.writeParcelable(paymentMethod, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfo> = object : Parcelable.Creator<BookingInfo> {
            override fun createFromParcel(p0: Parcel): BookingInfo {
                // Kotlin evaluates these arguments left to right, so each read takes the value
                // written at the same position by writeToParcel.
                return BookingInfo(
                    parcelableCreator<BookingOrderSelection>().createFromParcel(p0),
                    p0.readInt() != 0,
                    p0.readInt().takeIf { it != 0 }?.let { PriceInformation.CREATOR.createFromParcel(p0) },
                    p0.readInt() != 0,
                    p0.readInt().takeIf { it != 0 }?.let { BookingAgreements.CREATOR.createFromParcel(p0) },
                    p0.readParcelable<CustomerInfo>(BookingInfo::class.java.classLoader),
                    p0.readParcelable<PaymentMethod>(BookingInfo::class.java.classLoader)
                )
            }

            override fun newArray(p0: Int): Array<BookingInfo?> {
                return arrayOfNulls(p0)
            }
        }
    }
}
