/*
 * Matches only BookingChooseLocationLoadingListItem; the list and position arguments play no part.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object BookingChooseLocationLoadingMatcher : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
    return item is BookingChooseLocationLoadingListItem
  }
}
