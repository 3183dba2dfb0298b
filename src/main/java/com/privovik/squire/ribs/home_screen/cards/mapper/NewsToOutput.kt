/*
 * Turns feature news into output for the parent: Close becomes the Close output, while Error maps
 * to null and produces no output.
 */
package com.privovik.squire.ribs.home_screen.cards.mapper

import com.privovik.squire.ribs.home_screen.cards.Cards
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature

object NewsToOutput : (CardsFeature.News) -> Cards.Output? {
    override fun invoke(news: CardsFeature.News): Cards.Output? = when (news) {
        is CardsFeature.News.Close -> Cards.Output.Close
        is CardsFeature.News.Error -> null
    }
}
