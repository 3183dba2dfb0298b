package com.privovik.squire.screens.home.data

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/** The last card of the home locations list, opening the full list of locations. */
data class HomeLocationShowMoreListItem(
    override val id: String,
    override var decorations: List<Decoration>
) : SquireUniqueListItem(), HasDecorations
