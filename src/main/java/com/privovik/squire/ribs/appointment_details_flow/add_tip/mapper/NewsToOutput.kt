/*
 * Converts each news item from the add-tip feature into the matching output for the parent,
 * copying tip cents, tip percent or appointment across unchanged.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature

internal object NewsToOutput : (AddTipFeature.News) -> AddTip.Output {
    /**
     * The when covers all four news cases and never returns null, so every news item reaches the
     * parent; Cancelled becomes a singleton output.
     */
    override fun invoke(news: AddTipFeature.News): AddTip.Output = when (news) {
        is AddTipFeature.News.CustomTipSelected -> AddTip.Output.CustomTipSelected(
            tipInCents = news.tipInCents
        )
        is AddTipFeature.News.TipPercentSelected -> AddTip.Output.TipPercentSelected(
            tipPercent = news.tipPercent
        )
        is AddTipFeature.News.TipApplied -> AddTip.Output.TipApplied(
            appointment = news.appointment
        )
        is AddTipFeature.News.Cancelled -> AddTip.Output.Cancelled
    }
}
