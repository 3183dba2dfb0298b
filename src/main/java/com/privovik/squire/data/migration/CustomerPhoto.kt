/*
 * Holds a customer photo's id, image links and creation time, and lets it be passed through an
 * Android Parcel.
 */
package com.privovik.squire.data.migration

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class CustomerPhoto : Parcelable {
    var id: String = ""
    var url: String = ""
    var thumbnail: String = ""
    var createdAt: Date = Date()

    override fun describeContents() = 0

    /**
     * Only a single int is written here and read back in createFromParcel, so no field travels and
     * the restored object holds empty strings and a new Date.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerPhoto> = Creator()
    }

    class Creator : Parcelable.Creator<CustomerPhoto> {
        override fun newArray(size: Int) = arrayOfNulls<CustomerPhoto>(size)

        override fun createFromParcel(parcel: Parcel): CustomerPhoto {
            parcel.readInt()
            return CustomerPhoto()
        }
    }
}
