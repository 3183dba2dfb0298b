/*
 * Storage contract for recent searches: read them all, save one directly or derive it from a
 * SearchResult, and clear them. clear is the only call that does not suspend.
 */
package com.privovik.squire.data.features.search.storage

import com.privovik.squire.data.features.search.SearchResult

interface RecentSearchesCache {

    suspend fun getRecentSearches(): List<RecentSearch>

    suspend fun save(search: RecentSearch)

    suspend fun saveSearchResult(result: SearchResult)

    fun clear()
}
