/*
 * Defines the placeholder list item shown while payment methods load, with a decoration that
 * defaults to BottomGap.DEFAULT.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.gap.BottomGap

class BookingConfirmPaymentMethodLoadingListItem(
    override var decoration: Decoration = BottomGap.DEFAULT
) : SquireListItem, HasDecoration {

    /**
     * Any two loading items share one key, so the list treats them as the same row.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return item is BookingConfirmPaymentMethodLoadingListItem
    }

    override fun isIdentical(item: SquireListItem): Boolean {
        // No equals override is shown, so this compares references.
        return this == item
    }
}
