/*
 * A single list row that wraps the contact form State, together with flags for enablement, a
 * locked email field and whether a phone was entered.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class ContactInformationListItem(val state: ContactInformation.State, val isEnabled: Boolean, val isEmailLocked: Boolean = false,
                                      val phoneEntered: Boolean = false,
                                      override var decorations: List<Decoration> = emptyList())

    : SquireListItem, HasDecorations {

    /**
     * Any two rows of this type count as the same item, so the list treats it as a single row.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is ContactInformationListItem

    /**
     * Uses data-class equality over all constructor fields, decorations included, so any state
     * change counts as a content change.
     */
    override fun isIdentical(item: SquireListItem): Boolean = this == item

}
