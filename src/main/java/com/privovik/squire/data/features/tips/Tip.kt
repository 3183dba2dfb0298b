/*
 * Models a tip as either a preset percentage with its amount or a custom amount with an optional
 * percentage, and lets both travel through Android Parcels. Each subclass writes its fields in a
 * fixed order and its CREATOR reads them back in that same order, so the two must change together.
 * Money is written as a Serializable.
 */
package com.privovik.squire.data.features.tips

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.Money

sealed class Tip(open val amount: Money) : Parcelable {

    data class Predefined(
        val percentage: Int,
        override val amount: Money,
    ) : Tip(amount) {

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here, int then Money, must match what createFromParcel reads.
            out.writeInt(percentage)
            out.writeSerializable(amount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Predefined> = object : Parcelable.Creator<Predefined> {
                override fun createFromParcel(parcel: Parcel): Predefined {
                    return Predefined(
                        parcel.readInt(),
                        parcel.readSerializable() as Money
                    )
                }

                override fun newArray(size: Int): Array<Predefined?> = arrayOfNulls(size)
            }
        }
    }

    data class Custom(
        override val amount: Money,
        val percentage: Int? = null
    ) : Tip(amount) {

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Money goes first here, the reverse of Predefined, and the CREATOR below relies on
            // that order.
            out.writeSerializable(amount)
            // A leading 0/1 flag marks whether a percentage follows
            if (percentage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(percentage)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    return Custom(
                        parcel.readSerializable() as Money,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
            }
        }
    }
}
