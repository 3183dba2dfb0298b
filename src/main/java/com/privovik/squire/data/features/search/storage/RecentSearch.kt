/*
 * Passes a recent search between Android components as a Parcelable: writeToParcel writes four
 * strings, and the Parcel constructor reads them back in the same order. The type is sent as its
 * enum name.
 */
package com.privovik.squire.data.features.search.storage

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.search.SearchResult

data class RecentSearch(
    val sourceObjectId: String,
    val shopId: String?,
    val searchText: String,
    val type: SearchResult.Type
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. A null sourceObjectId, searchText or type
     * string throws, and an unknown type name makes valueOf throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        SearchResult.Type.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourceObjectId)
        out.writeString(shopId)
        out.writeString(searchText)
        out.writeString(type.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentSearch> {
            override fun createFromParcel(source: Parcel): RecentSearch = RecentSearch(source)

            override fun newArray(size: Int): Array<RecentSearch?> = arrayOfNulls(size)
        }
    }
}
