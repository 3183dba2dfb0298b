/*
 * Search phases: default, expanded and showing results, where only the last carries the query
 * text.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main.data

sealed class SearchState {

    object Default : SearchState()

    object SearchExpanded : SearchState()

    data class SearchResultsDisplayed(val query: String) : SearchState()
}
