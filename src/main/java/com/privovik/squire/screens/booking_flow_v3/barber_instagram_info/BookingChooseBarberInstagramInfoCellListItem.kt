/*
 * List item that wraps one Instagram photo, so the list can compare cells by their photo.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squireui.list.SquireListItem

data class BookingChooseBarberInstagramInfoCellListItem(
  val photo: InstagramPhoto
) : SquireListItem {

  /**
   * Two cells are the same item when both are of this type and hold equal photos.
   */
  override fun hasSameUniqueKey(item: SquireListItem): Boolean {
    return item is BookingChooseBarberInstagramInfoCellListItem
        && item.photo == photo
  }

  override fun isIdentical(item: SquireListItem): Boolean {
    // Uses data class equality; with photo as the only field, this agrees with the key check.
    return this == item
  }
}
