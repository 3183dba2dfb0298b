/*
 * Defines the MVU update for the location search screen: each Msg yields a new State plus effects,
 * which the base view model runs with the deps. A query change sets loading and starts either a
 * recent-search load or a search. Results, recents and errors clear loading, and choosing an item
 * leaves the state unchanged while emitting effects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.data.features.search.storage.toRecentSearch
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch.Effects.LoadAndSetRecentSearches
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch.Effects.NotifyParent
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch.Effects.RefreshRecentSearchCache
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch.Effects.Search
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem
import com.privovik.squire.utils.mvu.MigrationSimpleEffektViewModel
import javax.inject.Inject

/**
 * Error keeps the old results, and the mapper hides them while errorThrowable is set.
 * SearchResults and SetRecentSearches clear the error, and SetRecentSearches also empties results.
 * UpdateSearchQuerySilently changes only the query, with no loading and no effect.
 */
class LocationSearchViewModel @Inject constructor(
    deps: LocationSearch.Deps,
) : MigrationSimpleEffektViewModel<LocationSearch.State, LocationSearch.Msg, LocationSearch.Deps>(
    init = LocationSearch.initialUpd,
    update = { msg, state ->
        when (msg) {
            is LocationSearch.Msg.Close -> state.stateWithEffect(
                NotifyParent(output = LocationSearch.Output.Close)
            )

            is LocationSearch.Msg.Error -> Upd(
                state.copy(
                    loading = false,
                    errorThrowable = msg.throwable,
                ),
                emptySet()
            )

            is LocationSearch.Msg.SearchResults -> Upd(
                state.copy(
                    loading = false,
                    results = msg.results,
                    errorThrowable = null
                ),
                emptySet()
            )

            is LocationSearch.Msg.SearchResultSelected -> {
                // Both kinds of selection become one RecentSearch value for the parent: API
                // results are converted, and cached entries are passed through as they are.
                val searchInfo = msg.searchInfo
                val cachedSearch = when (searchInfo) {
                    is LocSearchItem.SearchInfo.ApiSearchResult -> searchInfo.searchResult.toRecentSearch()
                    is LocSearchItem.SearchInfo.CacheSearchInfo -> searchInfo.cache
                }
                // The state is unchanged; the cache refresh gets the original searchInfo, while
                // the parent gets the converted search.
                Upd(
                    state,
                    setOf<Effekt<LocationSearch.Deps, LocationSearch.Msg>>(
                        RefreshRecentSearchCache(searchInfo),
                        NotifyParent(LocationSearch.Output.SelectedSearch(cachedSearch)),
                    )
                )
            }

            is LocationSearch.Msg.UpdateSearchRequest -> state.copy(
                loading = true,
                searchRequest = msg.query
            )
                .stateWithEffect(
                    if (msg.query.isEmpty()) LoadAndSetRecentSearches
                    else Search(msg.query)
                )

            is LocationSearch.Msg.UpdateSearchQuerySilently -> Upd(
                state.copy(searchRequest = msg.query),
                emptySet()
            )

            is LocationSearch.Msg.SetRecentSearches -> state.copy(
                loading = false,
                recentSearches = msg.recentSearches,
                results = emptyList(),
                errorThrowable = null
            )
                .stateWithEffect(
                    NotifyParent(
                        output = LocationSearch.Output.InitDoneWithRecentSearches(msg.recentSearches)
                    )
                )
        }
    },
    dependencies = deps
)
