/*
 * Holds an immutable pair of integer coordinates with value equality on x and y, so it can be
 * passed between Android components as a Parcelable.
 */
package com.privovik.common

import android.os.Parcel
import android.os.Parcelable

class Point(
    val x: Int,
    val y: Int,
) : Parcelable {


    /* Overridden Methods */

    override fun toString() = "Point(x=$x, y=$y)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Point) return false

        if (x != other.x) return false
        if (y != other.y) return false

        return true
    }

    override fun hashCode() = x.hashCode() * 31 + y.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the two ints back in this same order, so changing the write order
        // here would swap x and y on the receiving side.
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    /* Companion */

    companion object {

        /* Public Static Properties */

        @JvmField
        val CREATOR: Parcelable.Creator<Point> = object : Parcelable.Creator<Point> {

            override fun createFromParcel(parcel: Parcel): Point {
                val x = parcel.readInt()
                val y = parcel.readInt()
                return Point(x, y)
            }

            override fun newArray(size: Int) = arrayOfNulls<Point>(size)
        }
    }
}
