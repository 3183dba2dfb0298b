/*
 * Models a list row that holds only an id and a decoration list, which starts empty when none is
 * passed.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class AddonsTitleItem(
      override val id: String,
      override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations
