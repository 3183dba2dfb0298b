/*
 * List item for one waiting-list button, holding its date, icon, text, optional background and
 * selection state.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import java.time.LocalDate

internal data class WaitingListButtonItem(
  val date: LocalDate,
  val icon: Image,
  val text: Text,
  val background: Image?,
  val selected: Boolean
) : SquireUniqueListItem() {

  /**
   * Built from the data-class string, so changing any field, selected included, yields a different
   * id.
   */
  override val id: String by lazy { toString() }
}
