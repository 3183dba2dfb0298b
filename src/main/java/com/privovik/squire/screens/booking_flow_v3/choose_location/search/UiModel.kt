/*
 * Holds what the search view draws; suggestions is empty whenever errorMessage is set, though
 * showSection can be true.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem

data class UiModel(
    val suggestions: List<LocSearchItem>,
    val errorMessage: Text?,
    val sectionText: String,
    val showSection: Boolean,
    val loading: Boolean,
)
