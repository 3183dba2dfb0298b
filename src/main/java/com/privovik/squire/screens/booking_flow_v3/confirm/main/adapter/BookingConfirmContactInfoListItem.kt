/*
 * Shows a signed-in customer's contact card: full name, then the formatted phone and the email on
 * separate lines. Tapping anywhere on the card calls onClick.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.formatPhone
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * The saved contact details of a signed-in customer; tapping the card opens the edit sheet.
 */
data class BookingConfirmContactInfoListItem(
    val customer: Customer,
    override var decorations: List<Decoration> = emptyList(),
) : SquireListItem, HasDecorations {
    /**
     * Any two contact items count as the same entry, so an update rebinds the one card in place,
     * and isIdentical's data equality decides whether it redraws.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean = item is BookingConfirmContactInfoListItem

    override fun isIdentical(item: SquireListItem): Boolean = this == item
}

fun bookingConfirmContactInfoListItemDelegate(onClick: () -> Unit) =
    adapterDelegate<BookingConfirmContactInfoListItem, Any>(R.layout.item_booking_confirm_contact_info) {
        itemView.setOnClickListener { onClick() }
        bind {
            findViewById<TextView>(R.id.contactName).text = item.customer.name.fullName
            // listOfNotNull drops a missing phone or email, so no blank line appears. With neither
            // present, the text is empty.
            findViewById<TextView>(R.id.contactDetails).text =
                listOfNotNull(item.customer.phone?.formatPhone(), item.customer.email).joinToString("\n")
        }
    }
