/*
 * Describes which barber the booking is for, as Parcelable variants that each have their own
 * CREATOR: either one specific barber, or any barber drawn from a list of ids. For a specific
 * barber, id is that barber's id. For the any-barber case, id is the first listed id, or null when
 * the list is empty.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber

sealed class SelectedBarberInfo : Parcelable {

    abstract val id: String?

    data class WithBarber(
        val barber: Barber
    ) : SelectedBarberInfo() {

        override val id: String = barber.id

        override fun describeContents(): Int = 0

        // Writes the barber's fields inline with no class name, so the CREATOR reads them back
        // through Barber.CREATOR.
        override fun writeToParcel(out: Parcel, flags: Int) {
            barber.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WithBarber> = object : Parcelable.Creator<WithBarber> {
                override fun createFromParcel(parcel: Parcel): WithBarber {
                    return WithBarber(Barber.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<WithBarber?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class AnyBarber(
        val barberIds: List<String> = emptyList()
    ) : SelectedBarberInfo() {

        override val id: String? = barberIds.firstOrNull()

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(barberIds)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<AnyBarber> {
                override fun createFromParcel(parcel: Parcel): AnyBarber {
                    // writeStringList is always given the non-null barberIds list, so the !! holds
                    // for parcels written by this class. An empty list comes back as an empty
                    // list.
                    return AnyBarber(parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<AnyBarber?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }


}
