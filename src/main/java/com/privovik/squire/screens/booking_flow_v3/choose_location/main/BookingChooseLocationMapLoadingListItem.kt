/*
 * Placeholder for the map row while it loads: every instance matches any other by key, yet
 * isIdentical uses inherited reference equality, so distinct instances never count as identical.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingChooseLocationMapLoadingListItem(
    override var decorations: List<Decoration>,
): SquireListItem, HasDecorations {

    override fun hasSameUniqueKey(isTheSame: SquireListItem): Boolean = isTheSame is BookingChooseLocationMapLoadingListItem
    override fun isIdentical(hasTheSame: SquireListItem): Boolean = this == hasTheSame
}
