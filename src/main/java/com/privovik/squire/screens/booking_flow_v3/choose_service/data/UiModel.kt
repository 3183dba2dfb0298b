package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squireui.widgets.SimpleTextItem

/**
 * What the service screen shows: the category filter's items, the main (first selected) service
 * that the selection animation moves to the top, and the list rows.
 */
data class UiModel(
    val categoryItems: List<SimpleTextItem>,
    val showCategoryFilter: Boolean,
    val selectedCategoryFilterUiModel: SimpleTextItem,
    val mainService: BookingChooseServiceAvailableServiceItem?,
    val serviceItems: List<Any>,
) {
    val animatedItem: BookingChooseServiceAvailableServiceItem? get() = mainService
    val services: List<Any> get() = serviceItems
    val categories: List<SimpleTextItem> get() = categoryItems
}
