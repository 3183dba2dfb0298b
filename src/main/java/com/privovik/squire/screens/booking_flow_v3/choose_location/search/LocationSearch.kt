/*
 * Defines an MVU screen for searching locations: its state, the messages its update reacts to, the
 * outputs it sends to a parent, and the effects that reach the shops repository. The screen starts
 * in loading with an empty query and immediately loads recent searches from the cache. Search
 * effects turn repository results into either a results message or an error message. The other
 * effects only write to the recent-search cache or hand an Output to ParentListener.onOutput, and
 * they send nothing back.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearch
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

object LocationSearch {

    /**
     * The first update sets loading and, in the same step, asks for the recent searches, which
     * come back as SetRecentSearches.
     */
    val initialUpd: Upd<State, Msg, Deps> = stateWithEffect(
        state = State(loading = true, searchRequest = ""),
        effect = Effects.LoadAndSetRecentSearches
    )

    // The router is required for injection but is not kept.
    class Deps @Inject constructor(
        val parentListener: ParentListener,
        val shopsRepository: ShopsRepository,
        router: Router
    )

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * The defaults describe an idle screen with nothing loaded; initialUpd overrides loading to
     * true.
     */
    data class State(
        val loading: Boolean = false,
        val searchRequest: String = "",
        val recentSearches: List<RecentSearch> = emptyList(),
        val results: List<SearchResult> = emptyList(),
        val errorThrowable: Throwable? = null,
    )

    sealed class Input

    sealed class Msg {

        object Close : Msg()

        data class UpdateSearchRequest(val query: String) : Msg()

        data class UpdateSearchQuerySilently(val query: String) : Msg()

        data class SetRecentSearches(val recentSearches: List<RecentSearch>) : Msg()

        data class SearchResults(val results: List<SearchResult>) : Msg()

        data class SearchResultSelected(val searchInfo: LocSearchItem.SearchInfo) : Msg()

        data class Error(val throwable: Throwable) : Msg()
    }

    sealed class Output {
        data class SelectedSearch(val recentSearch: RecentSearch) : Output()
        data class InitDoneWithRecentSearches(val recentSearches: List<RecentSearch>) : Output()
        object Close : Output()
    }

    object Effects {

        /**
         * Wraps whatever the cache returns, including an empty list, in SetRecentSearches.
         */
        object LoadAndSetRecentSearches : Effekt<Deps, Msg> by Effekt.single({ deps ->
            Msg.SetRecentSearches(
                deps.shopsRepository.recentSearchesCache.getRecentSearches()
            )
        })

        /**
         * A failed Try becomes Msg.Error carrying its throwable, so search failures reach the
         * update loop as a message.
         */
        data class Search(val query: String) : Effekt<Deps, Msg> by Effekt.single({ deps ->
            when (val res = deps.shopsRepository.search(query)) {
                is Try.Success -> Msg.SearchResults(res.value)
                is Try.Failure -> Msg.Error(res.error)
            }
        })

        // Effects below run their block without producing a message.
        data class RefreshRecentSearchCache(val searchInfo: LocSearchItem.SearchInfo) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            when (searchInfo) {
                is LocSearchItem.SearchInfo.ApiSearchResult -> {
                    // API results are stored through saveSearchResult, while entries that already
                    // came from the cache are stored again as they are with save.
                    deps.shopsRepository.recentSearchesCache
                        .saveSearchResult(searchInfo.searchResult)
                }
                is LocSearchItem.SearchInfo.CacheSearchInfo -> {
                    deps.shopsRepository.recentSearchesCache.save(searchInfo.cache)
                }
            }
        })

        /**
         * Within this object, this is the only place parentListener is called, so every Output
         * leaves the screen through this effect.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })
    }
}
