package com.privovik.squire.ribs.booking_flow.recurring_selection

/**
 * T is the payload type of the selected SimpleTextItem.
 */
interface OnItemSelected<T> {
    fun onSelected(item: SimpleTextItem<T>)
}
