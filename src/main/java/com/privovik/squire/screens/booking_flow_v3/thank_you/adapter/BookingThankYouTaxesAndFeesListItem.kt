/*
 * Holds the taxes and fees texts for one thank-you row, with its list id and a mutable decorations
 * list that list decoration code can replace.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingThankYouTaxesAndFeesListItem(
    override val id: String,
    val taxesText: Text,
    val feesText: Text,
    override var decorations: List<Decoration>,
): SquireUniqueListItem(), HasDecorations
