/*
 * Placeholder row shown while locations load: any two such items share a key, but isIdentical
 * falls back to reference equality, so only the same instance counts as identical.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingChooseLocationLoadingListItem(
    override var decorations: List<Decoration>,
): SquireListItem, HasDecorations {

    override fun hasSameUniqueKey(isTheSame: SquireListItem): Boolean = isTheSame is BookingChooseLocationLoadingListItem
    override fun isIdentical(hasTheSame: SquireListItem): Boolean = this == hasTheSame
}
