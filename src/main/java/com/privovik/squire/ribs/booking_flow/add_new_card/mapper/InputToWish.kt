/*
 * Maps AddNewCard inputs to AddNewCardFeature wishes through a nullable result, and invoke gives
 * back null for every input.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.mapper

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature

object InputToWish : (AddNewCard.Input) -> AddNewCardFeature.Wish? {

    // No input is turned into a wish.
    override fun invoke(event: AddNewCard.Input): AddNewCardFeature.Wish? {
        return null
    }
}
