/*
 * List row for one appointment, holding the barber name, avatar URL or initials, service and
 * duration texts, and a no-available-time error flag, compared for list diffing by key and by
 * content.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.TopGap

data class BookingChooseTimeGroupApptsApptInfoItem(
  val apptIndex: Int,
  val barberName: Text?,
  val services: Text?,
  val duration: Text?,
  val barberAvatarUrl: String?,
  val barberInitials: String,
  val showErrorNoAvailableTime: Boolean
) : SquireListItem, HasDecoration {

  /**
   * Rows match by appointment index, so one appointment's row counts as the same item across
   * updates even when its texts change.
   */
  override fun hasSameUniqueKey(item: SquireListItem) = item is BookingChooseTimeGroupApptsApptInfoItem
                                                  && apptIndex == item.apptIndex

  /**
   * Data-class equality covers constructor fields only; decoration is declared in the body and is
   * left out.
   */
  override fun isIdentical(item: SquireListItem) = this == item

  /**
   * Defaults to the item top gap; callers may replace it, and decorations always returns just
   * this one.
   */
  override var decoration: Decoration = TopGap.item

}
