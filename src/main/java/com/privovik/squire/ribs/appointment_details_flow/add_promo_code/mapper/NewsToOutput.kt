/*
 * Converts one-off news from the add-promo-code feature into the component's outputs, one output
 * per news case. The applied-code case is copied field by field, with code becoming voucherCode
 * and amount becoming amountCents.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature

object NewsToOutput : (AddPromoCodeFeature.News) -> AddPromoCode.Output {
    override fun invoke(news: AddPromoCodeFeature.News): AddPromoCode.Output = when (news) {
        // The when has no else branch, so adding a news case requires a matching output here.
        AddPromoCodeFeature.News.Cancelled -> AddPromoCode.Output.Cancelled
        is AddPromoCodeFeature.News.CodeApplied -> AddPromoCode.Output.CodeApplied(
            voucherCode = news.code,
            amountCents = news.amount
        )
        is AddPromoCodeFeature.News.CodeAppliedAppt -> AddPromoCode.Output.CodeAppliedAppt(
            appointment = news.appointment
        )
    }
}
