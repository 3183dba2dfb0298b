/*
 * Maps each add-tip view event to exactly one feature wish; add, cancel and tip selection pass
 * straight through.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature

internal object ViewEventToWish : (AddTipView.Event) -> AddTipFeature.Wish {
    /**
     * The custom tip value is scaled by 100 before reaching the feature, so 7 becomes 700.
     */
    override fun invoke(event: AddTipView.Event): AddTipFeature.Wish = when (event) {
        is AddTipView.Event.AddTip -> AddTipFeature.Wish.AddTip
        is AddTipView.Event.Cancel -> AddTipFeature.Wish.Cancel
        is AddTipView.Event.SelectTip -> AddTipFeature.Wish.SelectTip(event.selected)
        is AddTipView.Event.UpdateCustomTip -> AddTipFeature.Wish.UpdateCustomTip(
            value = event.value * 100
        )
    }
}
