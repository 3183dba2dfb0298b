/*
 * Room row for the location filter: search and coordinate fields are embedded as plain columns,
 * so either part can be null within one row.
 */
package com.privovik.squire.data.features.search.storage.location

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.privovik.squire.data.features.search.storage.RecentSearchEntity

@Entity(tableName = "location_filter")
data class LocationFilterEntity(
        @PrimaryKey @JvmField val id: String,
        @Embedded @JvmField val recentSearch: RecentSearchEntity?,
        @Embedded @JvmField val location: Location?
) {
    data class Location(
            @JvmField val latitude: Double,
            @JvmField val longitude: Double
    )
}
