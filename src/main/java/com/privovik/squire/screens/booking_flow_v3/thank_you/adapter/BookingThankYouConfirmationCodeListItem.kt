/*
 * Row data for the confirmation-code line: a left text, a right text, a background image for the
 * right text, and decorations that default to none.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class BookingThankYouConfirmationCodeListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val left: Text,
    val right: Text,
    val rightBg: Image
) : SquireUniqueListItem(), HasDecorations
