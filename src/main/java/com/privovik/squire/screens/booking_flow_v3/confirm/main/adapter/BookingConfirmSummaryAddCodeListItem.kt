package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * The id and decorations are held privately so the list framework reads them only through getId
 * and the HasDecorations accessors.
 */
class BookingConfirmSummaryAddCodeListItem(
    id: String,
    decorations: List<Decoration>,
    val showAddCode: Boolean
): SquireUniqueListItem(), HasDecorations {

    private val itemId = id
    private var itemDecorations: List<Decoration> = decorations

    override fun getDecorations(): List<Decoration> = itemDecorations
    /**
     * Replaces the whole decoration list rather than merging into the current one.
     */
    override fun setDecorations(decorations: ArrayList<Decoration>) {
        itemDecorations = decorations
    }

    override fun getId(): String = itemId
}
