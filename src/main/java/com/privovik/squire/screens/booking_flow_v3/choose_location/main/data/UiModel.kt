/*
 * One immutable screen snapshot: loading flag, list rows, search phase, and switches for the
 * search and empty views.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main.data

import com.privovik.squireui.list.SquireListItem

data class UiModel(
    val loading: Boolean,
    val items: List<SquireListItem>,
    val searchState: SearchState,
    val shouldShowSearch: Boolean,
    val shouldShowEmptyView: Boolean,
)
