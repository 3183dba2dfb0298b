/*
 * Models a list row that carries the chosen category as a SimpleTextItem, together with an id and
 * decorations that default to empty.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.widgets.SimpleTextItem

/**
 * As a data class, two rows with equal id, category and decorations compare equal.
 */
data class BookingChooseServiceCategoryFilterItem(
        override val id: String,
        val selectedCategory: SimpleTextItem,
        override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations
