/*
 * Turns add-card view events into feature wishes, one wish per event. AddCard carries its card
 * params, MakeDefault carries its default flag, and Close maps to the Close wish. Unlike the input
 * mapping, the result here is never null.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.mapper

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardView
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature

internal object ViewEventToWish : (AddNewCardView.Event) -> AddNewCardFeature.Wish {

    override fun invoke(event: AddNewCardView.Event): AddNewCardFeature.Wish {
        return when (event) {
            is AddNewCardView.Event.AddCard -> {
                AddNewCardFeature.Wish.AddCard(cardParams = event.cardParams)
            }
            is AddNewCardView.Event.MakeDefault -> {
                AddNewCardFeature.Wish.MakeDefault(default = event.default)
            }
            is AddNewCardView.Event.Close -> {
                AddNewCardFeature.Wish.Close
            }
        }
    }
}
