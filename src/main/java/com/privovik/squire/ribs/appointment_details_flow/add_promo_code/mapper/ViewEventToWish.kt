/*
 * Maps each add-promo-code view event to exactly one feature wish: typed text, an apply request
 * carrying its code, or a close.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeView
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature

object ViewEventToWish : (AddPromoCodeView.Event) -> AddPromoCodeFeature.Wish {
    override fun invoke(event: AddPromoCodeView.Event): AddPromoCodeFeature.Wish = when (event) {
        is AddPromoCodeView.Event.TextEntered -> AddPromoCodeFeature.Wish.UpdateText(event.input)
        is AddPromoCodeView.Event.Apply -> AddPromoCodeFeature.Wish.Apply(event.code)
        // Close is a singleton object, so it is matched by equality rather than by a type check.
        AddPromoCodeView.Event.Close -> AddPromoCodeFeature.Wish.Close
    }
}
