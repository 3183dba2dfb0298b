/*
 * Loading placeholder list item. hasSameUniqueKey treats every loading item as the same entry,
 * while isIdentical relies on default equals, which compares references for this plain class.
 */
package com.privovik.squire.screens.appointment_list.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class AppointmentListLoadingListItem(override var decorations: List<Decoration>) :
    SquireListItem, HasDecorations {
    override fun hasSameUniqueKey(item: SquireListItem) = item is AppointmentListLoadingListItem
    override fun isIdentical(item: SquireListItem) = this == item
}
