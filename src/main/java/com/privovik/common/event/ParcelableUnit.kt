/*
 * Parcelable value carrying no data, one object (UNIT is the same object). Writing puts one int
 * into the parcel. Reading consumes that int and returns UNIT, so every unparcelled copy is the
 * same object.
 */
package com.privovik.common.event

import android.os.Parcel
import android.os.Parcelable

object ParcelableUnit : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ParcelableUnit"
    }

    /**
     * The int is only a placeholder payload; createFromParcel reads it back so later parcel
     * positions stay aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    // `ParcelableUnit()` gives the object itself.
    operator fun invoke(): ParcelableUnit = this

        val UNIT = ParcelableUnit()
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUnit> = Creator()

    internal class Creator : Parcelable.Creator<ParcelableUnit> {
        override fun createFromParcel(parcel: Parcel): ParcelableUnit {
            parcel.readInt()
            return UNIT
        }

        override fun newArray(size: Int): Array<ParcelableUnit?> {
            return arrayOfNulls(size)
        }
    }
}
