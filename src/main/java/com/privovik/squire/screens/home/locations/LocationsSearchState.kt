/*
 * Distinguishes the default locations search from one filtering by a query.
 */
package com.privovik.squire.screens.home.locations

sealed class LocationsSearchState {
    object Default : LocationsSearchState()
    data class SearchFilterEnabled(val query: String) : LocationsSearchState()
}
