/*
 * Models the add-code row of the confirm summary. It keeps a fixed id, a decoration list that can
 * be replaced, and the showAddCode flag that the add-code delegate reads to show or hide its
 * button.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingConfirmSummaryAddCodeListItem(
    id: String,
    decorations: List<Decoration>,
    val showAddCode: Boolean
): SquireUniqueListItem(), HasDecorations {

    private val itemId = id
    private var itemDecorations: List<Decoration> = decorations

    /**
     * The setter swaps the whole decoration list after construction, while id stays fixed.
     */
    override var decorations: List<Decoration>
        get() = itemDecorations
        set(decorations) {
            itemDecorations = decorations
        }

    override val id: String get() = itemId
}
