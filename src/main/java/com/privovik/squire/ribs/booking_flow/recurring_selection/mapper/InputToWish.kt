/*
 * Maps parent inputs to feature wishes; every Input returns null here, so no parent input reaches
 * the feature.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.mapper

import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelection
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature

object InputToWish : (RecurringSelection.Input) -> RecurringSelectionFeature.Wish? {
    override fun invoke(event: RecurringSelection.Input): RecurringSelectionFeature.Wish? {
        return null
    }
}
