/*
 * A singleton loading placeholder. Any TimesLoadingItem matches as the same key, and equality
 * decides whether contents are identical.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squireui.list.SquireListItem

internal object TimesLoadingItem : SquireListItem {
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is TimesLoadingItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}
