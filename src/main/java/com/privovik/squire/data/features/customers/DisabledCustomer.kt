/*
 * Pairs a customer with the time it was disabled and parcels both, writing the nested customer's
 * fields first and the timestamp after them as a Serializable.
 */
package com.privovik.squire.data.features.customers

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class DisabledCustomer(
    val customer: Customer,
    val disabledAt: ZonedDateTime
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        customer.writeToParcel(out, flags)
        // Must come after the customer's fields, because createFromParcel reads the customer
        // before the timestamp.
        out.writeSerializable(disabledAt)
    }

    companion object CREATOR : Parcelable.Creator<DisabledCustomer> {
        override fun createFromParcel(parcel: Parcel): DisabledCustomer {

            return DisabledCustomer(
                customer = Customer.CREATOR.createFromParcel(parcel),
                disabledAt = parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<DisabledCustomer?> = arrayOfNulls(size)
    }
}
