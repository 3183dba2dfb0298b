/*
 * Turns user actions on the card screen into feature wishes: selecting a card asks to make it the
 * default card, and delete and close map directly.
 */
package com.privovik.squire.ribs.home_screen.cards.mapper

import com.privovik.squire.ribs.home_screen.cards.CardsView
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature

object ViewEventToWish : (CardsView.Event) -> CardsFeature.Wish? {
    override fun invoke(event: CardsView.Event): CardsFeature.Wish? = when (event) {
        is CardsView.Event.PaymentSelected -> CardsFeature.Wish.SelectDefaultCard(event.paymentCard)
        is CardsView.Event.DeleteCard -> CardsFeature.Wish.DeleteCard(event.card)
        is CardsView.Event.AddNewCard -> {
            // Adding a card produces no wish, so this mapper sends that action nowhere.
            null
        }
        is CardsView.Event.Close -> CardsFeature.Wish.Close
    }
}
