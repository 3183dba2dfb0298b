/*
 * Describes the map row in the choose-location list, keyed by its id. Its equals, hashCode and
 * toString are hand-written, and hashCode combines the same two fields as equals, so equal rows
 * hash alike.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Map row; its equality depends only on id and decorations.
 */
class BookingChooseLocationMapListItem(
    id: String,
    override var decorations: List<Decoration>,
): SquireUniqueListItem(), HasDecorations {

    override val id: String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingChooseLocationMapListItem) return false

        if (id != other.id) return false
        if (decorations != other.decorations) return false

        return true
    }

    /**
     * Starts from the id hash and folds in decorations with the factor 31, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + decorations.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingChooseLocationMapListItem(" +
                "id=$id, " +
                "decorations=$decorations)"
    }

    companion object
}
