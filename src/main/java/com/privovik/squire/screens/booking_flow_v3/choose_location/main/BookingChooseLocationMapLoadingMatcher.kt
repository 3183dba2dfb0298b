/*
 * Matches only BookingChooseLocationMapLoadingListItem; the list and position arguments are
 * ignored.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object BookingChooseLocationMapLoadingMatcher : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
    return item is BookingChooseLocationMapLoadingListItem
  }
}
