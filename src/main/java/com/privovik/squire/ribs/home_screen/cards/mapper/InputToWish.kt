/*
 * Maps parent input to a feature wish; every input returns null, so no input becomes a wish.
 */
package com.privovik.squire.ribs.home_screen.cards.mapper

import com.privovik.squire.ribs.home_screen.cards.Cards
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature

object InputToWish : (Cards.Input) -> CardsFeature.Wish? {
    override fun invoke(event: Cards.Input): CardsFeature.Wish? {
        return null
    }
}
