/*
 * Models a service row with its name, an optional description, duration and cost texts, and a
 * checked flag that defaults to false.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * It has no widget-state flag, and decorations must always be passed.
 */
data class BookingChooseServiceMainServiceItem(
      override val id: String,
      val name: String,
      val description: String?,
      val duration: Text,
      val cost: Text,
      val isChecked: Boolean = false,
      override var decorations: List<Decoration>
) : SquireUniqueListItem(), HasDecorations
