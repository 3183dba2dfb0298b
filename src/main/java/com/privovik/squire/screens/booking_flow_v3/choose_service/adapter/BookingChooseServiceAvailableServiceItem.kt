/*
 * Models a selectable service row with its name, an optional description, and duration and cost
 * texts, plus a checked flag and a widget-state flag.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Both boolean flags default to false, but decorations has no default and must always be passed.
 */
data class BookingChooseServiceAvailableServiceItem(
      override val id: String,
      val name: String,
      val description: String?,
      val duration: Text,
      val cost: Text,
      val isChecked: Boolean = false,
      val shouldUpdateServiceWidgetsStates: Boolean = false,
      override var decorations: List<Decoration>
) : SquireUniqueListItem(), HasDecorations
