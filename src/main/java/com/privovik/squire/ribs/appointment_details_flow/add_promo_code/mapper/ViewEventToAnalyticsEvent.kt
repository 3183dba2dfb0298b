/*
 * Wraps every add-promo-code view event, unchanged, in an analytics ViewEvent, so analytics sees
 * the same events the view emits with no filtering.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeView
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.analytics.AddPromoCodeAnalytics

object ViewEventToAnalyticsEvent : (AddPromoCodeView.Event) -> AddPromoCodeAnalytics.Event {
    override fun invoke(event: AddPromoCodeView.Event): AddPromoCodeAnalytics.Event =
        AddPromoCodeAnalytics.Event.ViewEvent(event)
}
