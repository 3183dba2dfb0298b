/*
 * Alert record that parcels only its uid, duration, message and type. The animator is never
 * written, so an alert read back from a parcel has a null animator. Because equality includes the
 * animator, that copy no longer equals an alert that has one.
 */
package com.privovik.alerts.data

import android.animation.ValueAnimator
import android.os.Parcel
import android.os.Parcelable
import com.privovik.resources.Text

data class Alert(
    val alertUid: Long,
    val duration: Long,
    val message: Text,
    val type: AlertType,
    val animator: ValueAnimator?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable(Text::class.java.classLoader)!!,
        AlertType.values()[parcel.readInt()],
        null
    )

    /**
     * Write order must match the Parcel constructor; the type travels as its ordinal, so
     * reordering AlertType changes what stored parcels decode to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(alertUid)
        parcel.writeLong(duration)
        parcel.writeParcelable(message, flags)
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(parcel)
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }
}
