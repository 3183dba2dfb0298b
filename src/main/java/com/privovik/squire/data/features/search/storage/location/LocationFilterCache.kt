/*
 * Suspending contract for reading and saving the current location filter.
 */
package com.privovik.squire.data.features.search.storage.location

interface LocationFilterCache {
    suspend fun getLocationFilter(): LocationFilter
    suspend fun save(filter: LocationFilter)
}
