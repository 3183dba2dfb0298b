/*
 * Models the single list row that carries a SearchState together with flags for showing search,
 * shimmering, nearby processing and the nearby checked state. equals, hashCode and toString are
 * written by hand over every constructor property. As a result, a change to any one of them makes
 * two items with the same id compare unequal.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.SearchState
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingChooseLocationNearbyAndSearchListItem(
    id: String,
    val searchState: SearchState,
    val shouldShowSearch: Boolean,
    val searchShimmering: Boolean,
    val nearbyShimmering: Boolean,
    val nearbyLocationProcessing: Boolean,
    val nearbyChecked: Boolean,
    override var decorations: List<Decoration>,
): SquireUniqueListItem(), HasDecorations {

    override val id: String = id

    /**
     * Compares fields in constructor order and returns false at the first mismatch, so two items
     * with equal ids but a different nearbyChecked value are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingChooseLocationNearbyAndSearchListItem) return false

        if (id != other.id) return false
        if (searchState != other.searchState) return false
        if (shouldShowSearch != other.shouldShowSearch) return false
        if (searchShimmering != other.searchShimmering) return false
        if (nearbyShimmering != other.nearbyShimmering) return false
        if (nearbyLocationProcessing != other.nearbyLocationProcessing) return false
        if (nearbyChecked != other.nearbyChecked) return false
        if (decorations != other.decorations) return false

        return true
    }

    /**
     * Uses the same fields as equals. Each boolean adds 1 or 0, so flipping only nearbyChecked
     * changes the running value by 1 at that step. The final multiply by 31 before adding the
     * decorations hash then leaves the two results exactly 31 apart, modulo Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + searchState.hashCode()
        result = 31 * result + (if (shouldShowSearch) 1 else 0)
        result = 31 * result + (if (searchShimmering) 1 else 0)
        result = 31 * result + (if (nearbyShimmering) 1 else 0)
        result = 31 * result + (if (nearbyLocationProcessing) 1 else 0)
        result = 31 * result + (if (nearbyChecked) 1 else 0)
        result = 31 * result + decorations.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingChooseLocationNearbyAndSearchListItem(" +
                "id=$id, " +
                "searchState=$searchState, " +
                "shouldShowSearch=$shouldShowSearch, " +
                "searchShimmering=$searchShimmering, " +
                "nearbyShimmering=$nearbyShimmering, " +
                "nearbyLocationProcessing=$nearbyLocationProcessing, " +
                "nearbyChecked=$nearbyChecked, " +
                "decorations=$decorations)"
    }
}
