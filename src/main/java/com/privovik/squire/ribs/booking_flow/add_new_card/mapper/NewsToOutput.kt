/*
 * Maps feature news to module outputs one to one: CardAdded passes its card through unchanged, and
 * Close becomes the Close output.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.mapper

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature

object NewsToOutput : (AddNewCardFeature.News) -> AddNewCard.Output {

    override fun invoke(news: AddNewCardFeature.News): AddNewCard.Output {
        // This when is an expression with no else branch, so it must cover every News subtype, and
        // a new subtype needs a branch here before the code compiles.
        return when (news) {
            is AddNewCardFeature.News.CardAdded -> {
                AddNewCard.Output.CardAdded(card = news.card)
            }
            is AddNewCardFeature.News.Close -> {
                AddNewCard.Output.Close
            }
        }
    }
}
