/*
 * Builds the card list view model from feature state, turning each stored card into a display row
 * and passing the loading flag through unchanged.
 */
package com.privovik.squire.ribs.home_screen.cards.mapper

import com.privovik.squire.ribs.home_screen.cards.CardsView
import com.privovik.squire.ribs.home_screen.cards.PaymentItemAdapter
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature

object StateToViewModel : (CardsFeature.State) -> CardsView.ViewModel {
    override fun invoke(state: CardsFeature.State): CardsView.ViewModel {
        val cards = state.cards.map {
            PaymentItemAdapter.PaymentItem(
                icon = it.brand.iconResId,
                text = "\u2022\u2022\u2022\u2022 ${it.last4}",
                card = it,
                selected = state.selected?.id == it.id)
        }
        return CardsView.ViewModel(cards, state.loading)
    }
}
