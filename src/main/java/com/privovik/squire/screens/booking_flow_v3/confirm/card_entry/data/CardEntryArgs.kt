/*
 * Carries the card-entry screen's inputs through an Android Parcel. writeToParcel writes the
 * customer id, then an optional Stripe card behind a 0/1 marker, then two flags as ints. CREATOR
 * reads them back in that same order.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod

data class CardEntryArgs(
    val customerId: String?,
    val stripeCardToEdit: PaymentMethod.StripeCard? = null,
    val shouldBookDirectly: Boolean,
    val reserveWithCard: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        stripeCardToEdit?.let {
            // The 1 marker tells createFromParcel that the card's own parcel data follows. A 0
            // means no card data was written.
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(if (shouldBookDirectly) 1 else 0)
        out.writeInt(if (reserveWithCard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardEntryArgs> = object : Parcelable.Creator<CardEntryArgs> {
            override fun createFromParcel(parcel: Parcel): CardEntryArgs {
                // Reads must follow the write order exactly. Reordering either side shifts every
                // later field, for example reading a flag where the card marker was written.
                return CardEntryArgs(
                    customerId = parcel.readString(),
                    stripeCardToEdit = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PaymentMethod.StripeCard.CREATOR.createFromParcel(parcel)
                    },
                    shouldBookDirectly = parcel.readInt() != 0,
                    reserveWithCard = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CardEntryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
