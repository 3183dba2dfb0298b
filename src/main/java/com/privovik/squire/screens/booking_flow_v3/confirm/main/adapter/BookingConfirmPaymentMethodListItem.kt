package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * A payment method row: icon, title, a checkmark when selected and an edit button when editable.
 */
data class BookingConfirmPaymentMethodListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val icon: Image,
    val title: Text,
    val isSelected: Boolean,
    val isEnabled: Boolean = true,
    val isEditable: Boolean = false,
    val checkmarkIcon: Image = Image.ResImage(R.drawable.ic_checkmark_sharp_corners),
) : SquireUniqueListItem(), HasDecorations
