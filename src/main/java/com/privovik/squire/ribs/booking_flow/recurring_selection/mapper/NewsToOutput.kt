/*
 * Turns feature news into parent outputs one for one, passing the period's weeks through
 * unchanged. The when covers every News subtype, so a new subtype needs a branch here.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.mapper

import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelection
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature

object NewsToOutput : (RecurringSelectionFeature.News) -> RecurringSelection.Output? {
    override fun invoke(news: RecurringSelectionFeature.News): RecurringSelection.Output? {
        return when (news) {
            RecurringSelectionFeature.News.Close -> RecurringSelection.Output.Close
            is RecurringSelectionFeature.News.Period -> RecurringSelection.Output.Period(news.weeks)
        }
    }
}
