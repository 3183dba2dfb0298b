/*
 * A list item that carries only decorations; any two instances have the same unique key, so the
 * list treats them as the same row.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class BookingConfirmShopInfoLoadingListItem(
    override var decorations: List<Decoration>
) : SquireListItem, HasDecorations {

    override fun hasSameUniqueKey(other: SquireListItem): Boolean =
        other is BookingConfirmShopInfoLoadingListItem

    /**
     * Data class equality compares only the decorations, so two instances differ only when these
     * do.
     */
    override fun isIdentical(other: SquireListItem): Boolean =
        this == other
}
