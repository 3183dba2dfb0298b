/*
 * Room DAO that keeps the location filter as one row under the fixed key "id". saveFilter turns
 * the filter's search and coordinates into embedded entity parts, and getFilter reads that key
 * back, returning null when no row exists.
 */
package com.privovik.squire.data.features.search.storage.location

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.privovik.common.data.storage.UpsertDao
import com.privovik.squire.data.features.search.storage.RecentSearchEntity

@Dao
abstract class LocationFilterDao: UpsertDao<LocationFilterEntity>() {

    //region: get

    @Query("SELECT * FROM location_filter LIMIT 1")
    abstract suspend fun getFilter(): LocationFilterEntity?

    //endregion

    //region: set

    @Transaction
    open suspend fun saveFilter(time: Long, filter: LocationFilter) {
        // The caller's time is stored with the search, and type is kept as its toString text so it
        // can be read back later.
        val recentSearchEntity = filter.search?.let {
            RecentSearchEntity(
                    it.sourceObjectId,
                    it.shopId,
                    it.searchText,
                    time,
                    it.type.toString())
        }

        val locationEntity = filter.coordinates?.let {
            LocationFilterEntity.Location(
                    it.latitude,
                    it.longitude)
        }

        val locationFilter = LocationFilterEntity(
                "id",
                recentSearchEntity,
                locationEntity)

        upsert(locationFilter)
    }

    //endregion

}
