package com.privovik.squire.ribs.booking_flow.recurring_selection

/**
 * The type parameter T is unused; callers always receive a SimpleTextItem.
 */
interface OnItemSelected<T> {
    fun onSelected(item: SimpleTextItem)
}
