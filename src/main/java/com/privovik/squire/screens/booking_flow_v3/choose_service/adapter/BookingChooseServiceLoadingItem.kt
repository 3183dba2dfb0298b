/*
 * Models a placeholder row whose id defaults to "shimmer", so rows built without arguments share
 * that id and compare equal.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class BookingChooseServiceLoadingItem(
      override val id: String = "shimmer",
      override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations
