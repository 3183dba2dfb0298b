/*
 * Accepts the promo-code screen's view events as an RxJava consumer and discards each one, so
 * nothing is recorded.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.analytics

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeView
import io.reactivex.functions.Consumer

object AddPromoCodeAnalytics : Consumer<AddPromoCodeAnalytics.Event> {
    // Events are received but not reported.
    override fun accept(event: Event) {
    }

    sealed class Event {
        data class ViewEvent(val event: AddPromoCodeView.Event) : Event()
    }
}
