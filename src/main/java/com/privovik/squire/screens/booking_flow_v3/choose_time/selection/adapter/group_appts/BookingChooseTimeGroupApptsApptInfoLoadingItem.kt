/*
 * Placeholder for an appointment's info row, keyed by appointment index and given the item top gap
 * by default.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.TopGap

data class BookingChooseTimeGroupApptsApptInfoLoadingItem(
  val apptIndex: Int
) : SquireListItem, HasDecoration {

  /**
   * Never shares a key with the loaded info row, so swapping one for the other is a replacement,
   * not an update.
   */
  override fun hasSameUniqueKey(item: SquireListItem) = item is BookingChooseTimeGroupApptsApptInfoLoadingItem
                                                  && apptIndex == item.apptIndex

  override fun isIdentical(item: SquireListItem) = this == item

  override var decoration: Decoration = TopGap.item

}
