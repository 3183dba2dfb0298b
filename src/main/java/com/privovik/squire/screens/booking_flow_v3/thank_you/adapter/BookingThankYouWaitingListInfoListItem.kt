/*
 * Holds the texts for the waiting-list info card in the thank-you list, keyed by id and carrying
 * mutable decorations.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Each field is an unrendered Text, resolved against a Context only when the delegate binds it.
 */
data class BookingThankYouWaitingListInfoListItem(
    override val id: String,
    val barberNameInfo: Text,
    val currentPositionInfo: Text,
    val currentPositionNumber: Text,
    override var decorations: List<Decoration> = emptyList()
) : SquireUniqueListItem(), HasDecorations
