/*
 * Names the screen the booking flow is showing, and parcels each case by hand. The four objects
 * write only a placeholder int, and their creators read it back and return the single instance.
 * ChooseService writes its one flag as 0 or 1. writeToParcel writes only a case's own data, never
 * which case it is, so the matching CREATOR has to be picked by whoever reads the parcel.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable

sealed class CurrentScreen : Parcelable {
    object ChooseLocation : CurrentScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseLocation> = object : Parcelable.Creator<ChooseLocation> {
            override fun createFromParcel(source: Parcel): ChooseLocation {
                // The placeholder is read and dropped so the parcel position moves past the int
                // that writeToParcel wrote. Returning the object itself keeps a single instance
                // after unparcelling.
                source.readInt()
                return ChooseLocation
            }

            override fun newArray(size: Int): Array<ChooseLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ChooseBarber : CurrentScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseBarber> = object : Parcelable.Creator<ChooseBarber> {
            override fun createFromParcel(source: Parcel): ChooseBarber {
                source.readInt()
                return ChooseBarber
            }

            override fun newArray(size: Int): Array<ChooseBarber?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ChooseService(val minimizeCart: Boolean) : CurrentScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is the only data, stored as 1 for true and 0 for false.
            parcel.writeInt(if (minimizeCart) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChooseService> = object : Parcelable.Creator<ChooseService> {
                override fun createFromParcel(source: Parcel): ChooseService {
                    // Any nonzero int reads as true, so the 1 written for true round-trips.
                    return ChooseService(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ChooseService?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Uses the same placeholder layout as ChooseLocation.
     */
    object ChooseTime : CurrentScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseTime> = object : Parcelable.Creator<ChooseTime> {
            override fun createFromParcel(source: Parcel): ChooseTime {
                source.readInt()
                return ChooseTime
            }

            override fun newArray(size: Int): Array<ChooseTime?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Uses the same placeholder layout as ChooseLocation.
     */
    object ThankYou : CurrentScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ThankYou> = object : Parcelable.Creator<ThankYou> {
            override fun createFromParcel(source: Parcel): ThankYou {
                source.readInt()
                return ThankYou
            }

            override fun newArray(size: Int): Array<ThankYou?> {
                return arrayOfNulls(size)
            }
        }

    }
}
