/*
 * Flat snapshot the locations screen renders: loading flags, message, list items, which buttons
 * and layouts show, and the current LocationsSearchState.
 */
package com.privovik.squire.screens.home.locations

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem

data class UiModel(
    val processing: Boolean,
    val nearByLocationProcessing: Boolean,
    val logoPositionHandled: Boolean,
    val stateMessage: Text,
    val items: List<SquireListItem>,
    val showNearbyButton: Boolean,
    val nearbyApplied: Boolean,
    val showMoreShops: Boolean,
    val showLocationsSearchButton: Boolean,
    val locationsSearchState: LocationsSearchState,
    val showFiltersLayout: Boolean
)
