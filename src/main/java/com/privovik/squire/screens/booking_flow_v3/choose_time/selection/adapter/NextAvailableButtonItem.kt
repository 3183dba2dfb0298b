/*
 * Holds a list entry's date, icon and text. Its id is the data class's toString, computed on first
 * access, so equal contents give equal ids.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import java.time.LocalDate

internal data class NextAvailableButtonItem(
    val date: LocalDate,
    val icon: Image,
    val text: Text
) : SquireUniqueListItem() {
    private val stableId by lazy { toString() }
    override val id: String
        get() = stableId
}
