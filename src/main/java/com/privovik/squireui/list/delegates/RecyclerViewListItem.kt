package com.privovik.squireui.list.delegates

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Holds a nested list of items; decorations default to empty when none are given.
 */
data class RecyclerViewListItem(
    override val id: String,
    val listItems: List<SquireListItem>,
    override var decorations: List<Decoration> = emptyList()
) : SquireUniqueListItem(), HasDecorations {}
