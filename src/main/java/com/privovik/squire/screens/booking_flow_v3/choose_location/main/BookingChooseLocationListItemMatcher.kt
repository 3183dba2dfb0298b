/*
 * Lets the shop-row delegate claim an item only when it is a BookingChooseLocationListItem; list
 * and position are ignored.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object BookingChooseLocationListItemMatcher : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
    return item is BookingChooseLocationListItem
  }
}
