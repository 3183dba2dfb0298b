/*
 * Matches the map row view type for any BookingAboutLocationMapListItem, ignoring the list and the
 * position.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import kotlin.jvm.internal.Lambda

internal class BookingAboutLocationMapViewTypeMatcher : Lambda<Boolean>(3), (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is BookingAboutLocationMapListItem
    }
}
