/*
 * Describes who the booking is for. It is either a new customer known only by entered contact form
 * state, an existing customer, or an existing customer whose contact details were edited. Each
 * case parcels by hand, passing the work to the Customer and ContactInformation.State parcel code.
 * Each case writes only its own fields, not which case it is.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable

import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation

sealed class CustomerInfo : Parcelable {
    data class NewCustomer(val contactInformation: ContactInformation.State) : CustomerInfo() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            // The contact form state is the whole parcel payload, with no marker before it.
            contactInformation.writeToParcel(p0, p1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewCustomer> = object : Parcelable.Creator<NewCustomer> {
                override fun createFromParcel(source: Parcel): NewCustomer {
                    // Reads back exactly what writeToParcel wrote: the contact state and nothing
                    // else.
                    return NewCustomer(ContactInformation.State.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<NewCustomer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    data class ExistingCustomer(
        val customer: Customer
    ) : CustomerInfo() {
        override fun writeToParcel(p0: Parcel, p1: Int) {
            customer.writeToParcel(p0, p1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that
         * Android's Parcel lookup expects, so the companion object itself acts as the creator.
         */
        companion object CREATOR : Parcelable.Creator<ExistingCustomer?> {
            override fun createFromParcel(parcel: Parcel): ExistingCustomer {
                return ExistingCustomer(Customer.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ExistingCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ExistingCustomerWithNewInfo(
        val customer: Customer,
        val newState: ContactInformation.State
    ) : CustomerInfo() {
        /**
         * Customer is written before the new state, and createFromParcel reads them in that same
         * order. Swapping either side would make each creator read the other's bytes.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            customer.writeToParcel(p0, p1)
            newState.writeToParcel(p0, p1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExistingCustomerWithNewInfo?> {
            override fun createFromParcel(parcel: Parcel): ExistingCustomerWithNewInfo {
                return ExistingCustomerWithNewInfo(
                    Customer.CREATOR.createFromParcel(parcel),
                    ContactInformation.State.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ExistingCustomerWithNewInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
