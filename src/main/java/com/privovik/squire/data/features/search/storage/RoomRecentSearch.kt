/*
 * Room-backed RecentSearchesCache. Every save stamps the search with the provider's current time,
 * saveSearchResult converts the result before saving, and reads rebuild each RecentSearch from its
 * row.
 */
package com.privovik.squire.data.features.search.storage

import com.privovik.common.time.CurrentTimeProvider
import com.privovik.squire.data.features.search.SearchResult
import javax.inject.Inject

class RoomRecentSearch @Inject constructor(
    private val recentSearchDao: RecentSearchDao,
    private val timeProvider: CurrentTimeProvider
) : RecentSearchesCache {

    override suspend fun getRecentSearches(): List<RecentSearch> {
        return recentSearchDao.getAll().map {
            // typeAsString holds the enum name written by RecentSearchDao.upsertAtTimestamp, so valueOf maps
            // it back; a stored name that is missing from Type throws IllegalArgumentException.
            RecentSearch(it.sourceObjectId, it.shopId, it.searchText, SearchResult.Type.valueOf(it.typeAsString))
        }
    }

    override suspend fun save(search: RecentSearch) {
        recentSearchDao.upsertAtTimestamp(search, timeProvider.now())
    }

    override suspend fun saveSearchResult(result: SearchResult) {
        save(result.toRecentSearch())
    }

    override fun clear() {
        recentSearchDao.deleteAll()
    }
}
