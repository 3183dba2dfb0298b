/*
 * Describes one card input row for a list. It fills the shared InputListItem fields, defaults the
 * hint to a card-hint string, can carry a forced StripeCardInfo, and always reports a null
 * CardParams value.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.delegates.inputs.InputListItem
import com.stripe.android.model.CardParams

/**
 * Only decorations is a var, so it alone can be reassigned after construction. As a constructor
 * property it still counts in equals and copy.
 */
data class EditableCardInputListItem(
    override val id: String,
    override var decorations: List<Decoration> = listOf(),
    override val title: Text,
    override val error: Text? = null,
    override val background: Image? = null,
    override val isEnabled : Boolean = true,
    override val isFocused : Boolean = false,
    override val hint : Text = Text.ResText(R.string.squire_card_hint),
    val forcedStripeCardInfo: StripeCardInfo? = null,
) : InputListItem<CardParams>() {
    // The card input carries no prefilled value
    override val value: CardParams?
        get() = null
}
