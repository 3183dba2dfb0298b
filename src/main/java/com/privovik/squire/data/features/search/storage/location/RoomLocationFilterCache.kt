/*
 * Implements LocationFilterCache over LocationFilterDao. save stamps the filter with the current
 * time and hands it to the DAO. getLocationFilter rebuilds a LocationFilter from the stored row,
 * or returns an empty one when there is no row.
 */
package com.privovik.squire.data.features.search.storage.location

import com.privovik.common.time.CurrentTimeProvider
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearch

import javax.inject.Inject

class RoomLocationFilterCache @Inject constructor(private val locationFilterDao: LocationFilterDao,
                                                  private val timeProvider: CurrentTimeProvider) : LocationFilterCache {

    override suspend fun getLocationFilter(): LocationFilter {
        val filterEntity = locationFilterDao.getFilter()

        return if (filterEntity != null) {

            val recentSearchEntity = filterEntity.recentSearch
            val recentSearch = if (recentSearchEntity != null) {
                // typeAsString holds the DAO's toString of the type and is turned back through
                // valueOf, so the two must agree.
                val originalObjectType = SearchResult.Type.valueOf(recentSearchEntity.typeAsString)
                RecentSearch(
                        recentSearchEntity.sourceObjectId,
                        recentSearchEntity.shopId,
                        recentSearchEntity.searchText,
                        originalObjectType)
            } else null

            val coordinatesEntity = filterEntity.location
            val coordinates = coordinatesEntity?.let { LatLon(coordinatesEntity.latitude, coordinatesEntity.longitude) }

            // isNearBy has no column, so it is derived: true whenever coordinates were saved and
            // false otherwise, which means a saved false with coordinates comes back true.
            LocationFilter(
                    recentSearch,
                    coordinates,
                    coordinates != null)
        } else {
            // With no row yet, every field is null, so isEmpty is true.
            LocationFilter()
        }
    }

    override suspend fun save(filter: LocationFilter) {
        val time = timeProvider.currentTimeMillis()
        locationFilterDao.saveFilter(time, filter)
    }

}
