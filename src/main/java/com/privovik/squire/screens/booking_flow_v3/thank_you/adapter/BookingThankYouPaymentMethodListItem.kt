/*
 * Holds a payment-method row's icon, title, decorations and a status label that may be null.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.label.Label
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * A plain class, so unlike the confirmation-code item it gets no generated equals or copy.
 */
class BookingThankYouPaymentMethodListItem(
    override val id: String,
    val icon: Image,
    val title: Text,
    override var decorations: List<Decoration>,
    val statusLabel: Label?
) : SquireUniqueListItem(), HasDecorations
