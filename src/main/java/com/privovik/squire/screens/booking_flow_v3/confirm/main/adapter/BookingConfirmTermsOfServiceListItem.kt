package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * isEnabled defaults to true, so callers pass it only to disable the row.
 */
class BookingConfirmTermsOfServiceListItem(
    id: String,
    val isEnabled: Boolean = true,
    decorations: List<Decoration>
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
