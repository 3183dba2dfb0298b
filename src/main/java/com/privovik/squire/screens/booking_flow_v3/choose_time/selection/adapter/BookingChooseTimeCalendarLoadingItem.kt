/*
 * A single placeholder row stands in for the calendar while it loads. It uses the same top gap as
 * the calendar row.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.TopGap

object BookingChooseTimeCalendarLoadingItem : SquireListItem, HasDecoration {

    override var decoration: Decoration = TopGap(R.dimen.grid_0_75)

    override fun hasSameUniqueKey(item: SquireListItem): Boolean =
        item is BookingChooseTimeCalendarLoadingItem

    /**
     * An object has only one instance, so this equality holds whenever the key check has passed.
     */
    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
