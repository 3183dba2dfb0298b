/*
 * Holds a message and an optional list of shops, and can be passed through an Android Parcel. The
 * shops are written inline with Shop's own writeToParcel, behind a presence flag and a count that
 * createFromParcel reads back in the same order.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable

data class HomeShops(
    val message: String,
    val shops: List<Shop>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(message)
        // 0 marks a missing list, otherwise 1 is followed by the size and the items
        if (shops == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(shops.size)
            shops.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeShops> {
        override fun createFromParcel(parcel: Parcel): HomeShops = with(parcel) {
            HomeShops(
                message = readString()!!,
                shops = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    val list = ArrayList<Shop>(size)
                    for (index in 0 until size) {
                        // Each shop is read from the same parcel in sequence, so Shop's reader
                        // must consume exactly what its writer produced.
                        list.add(Shop.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<HomeShops?> {
            return arrayOfNulls(size)
        }
    }
}
