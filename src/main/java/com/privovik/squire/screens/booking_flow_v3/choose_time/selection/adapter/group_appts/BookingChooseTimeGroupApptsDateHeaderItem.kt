/*
 * Header row holding an optional date text, with header gaps above and below by default.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap

data class BookingChooseTimeGroupApptsDateHeaderItem(
  val dateText: Text?
) : SquireListItem, HasDecorations {

  /**
   * Any two header items share a key, so a new date is diffed as a content change of the same row
   * instead of a new row.
   */
  override fun hasSameUniqueKey(item: SquireListItem) = item is BookingChooseTimeGroupApptsDateHeaderItem

  /**
   * Equality compares dateText only; decorations is outside the constructor and not part of it.
   */
  override fun isIdentical(item: SquireListItem) = this == item

  /**
   * Starts with header gaps above and below; setting it replaces the whole list.
   */
  override var decorations: List<Decoration> = listOf(TopGap.header, BottomGap.header)
}
