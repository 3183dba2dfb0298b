/*
 * Room row for the location filter: search and coordinate fields are embedded as columns prefixed
 * recent_ and coords_, so either part can be null within one row.
 */
package com.privovik.squire.data.features.search.storage.location

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.privovik.squire.data.features.search.storage.RecentSearchEntity

@Entity(tableName = "location_filter")
data class LocationFilterEntity(
        @PrimaryKey val id: String,
        @Embedded(prefix = "recent_") val search: RecentSearchEntity?,
        @Embedded(prefix = "coords_") val nearbyCoordinates: Location?
) {
    data class Location(
            val latitude: Double,
            val longitude: Double
    )
}
