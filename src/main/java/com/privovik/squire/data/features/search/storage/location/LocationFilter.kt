/*
 * Carries an optional recent search, optional coordinates and a nearby flag, and converts itself
 * to and from an Android Parcel. writeToParcel and the Parcel constructor walk the fields in the
 * same order, each led by an int presence marker.
 */
package com.privovik.squire.data.features.search.storage.location

import android.os.Parcel
import android.os.Parcelable

import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.search.storage.RecentSearch

data class LocationFilter(
        val search: RecentSearch? = null,
        val coordinates: LatLon? = null,
        val isNearBy: Boolean? = null /*only when coordinates != null*/
) : Parcelable {

    /**
     * Set once at construction, including when rebuilt from a Parcel; it sits outside the primary
     * constructor, so equals and hashCode ignore it.
     */
    val hasNearbyFilter = coordinates != null && isNearBy == true

    /**
     * A filter with only isNearBy set still counts as empty.
     */
    fun isEmpty() = search == null && coordinates == null

    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else RecentSearch.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LatLon.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (search == null) {
                writeInt(0)
            } else {
                writeInt(1)
                search.writeToParcel(this, flags)
            }
            if (coordinates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                coordinates.writeToParcel(this, flags)
            }
            if (isNearBy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // isNearBy takes two ints: true is written as 1, 1, false as 1, 0, and null as a
                // single 0.
                writeInt(if (isNearBy) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationFilter> {
        override fun createFromParcel(parcel: Parcel): LocationFilter {
            return LocationFilter(parcel)
        }

        override fun newArray(size: Int): Array<LocationFilter?> {
            return arrayOfNulls(size)
        }
    }

}
