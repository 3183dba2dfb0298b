package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * The barber (or "any barber" without a photo) with the main service, its cost and the total.
 */
data class BookingThankYouBarberAndMainServiceListItem(
    override val id: String,
    val photoUrl: String?,
    val barberName: Text,
    val barberSubtitle: String?,
    val mainServicePrice: Text,
    val mainServiceName: Text,
    val mainServiceCost: Text,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations
