/*
 * Models the rows of a location search list as three item shapes. Each row carries a SearchInfo
 * that comes either from an API search result or from a cached recent search. The list id of every
 * row is the location name read from that SearchInfo.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter

import android.text.Spanned
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearch
import com.privovik.squireui.list.SquireUniqueListItem

sealed class LocSearchItem(
    open val searchInfo: SearchInfo
) : SquireUniqueListItem() {

    /**
     * Rows whose SearchInfo gives the same name get the same id. An API result with a null
     * formatted text gets an empty id.
     */
    override val id: String get() = getLocationName()

    sealed class SearchInfo {
        data class ApiSearchResult(val searchResult: SearchResult): SearchInfo()
        data class CacheSearchInfo(val cache: RecentSearch): SearchInfo()
    }

    data class TextLocSearchItem(
        val text: Spanned,
        override val searchInfo: SearchInfo
    ) : LocSearchItem(searchInfo)

    data class RecentLocSearchItem(
        val text: String,
        val type: Type,
        override val searchInfo: SearchInfo
    ): LocSearchItem(searchInfo) {
        enum class Type {
            ADDRESS, BARBER, SHOP, BRAND
        }
    }

    data class TextAndIconLocSearchItem(
        val primaryText: Spanned,
        val secondaryText: Spanned?,
        val icon: String?,
        override val searchInfo: SearchInfo
    ) : LocSearchItem(searchInfo)

    fun getLocationName(): String {
        /**
         * No else branch is needed because SearchInfo is sealed, so any new subtype must be
         * handled here.
         */
        return when (val info = searchInfo) {
            is SearchInfo.ApiSearchResult -> info.searchResult.formattedResult.orEmpty()
            is SearchInfo.CacheSearchInfo -> info.cache.searchText
        }
    }
}
