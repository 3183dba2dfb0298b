/*
 * Copies the feature State into the view model field by field with no transformation, so the view
 * receives periods and selectedPeriod in weeks and the loading flag as is.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.mapper

import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionView
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature

object StateToViewModel :
    (RecurringSelectionFeature.State) -> RecurringSelectionView.ViewModel {
    override fun invoke(state: RecurringSelectionFeature.State): RecurringSelectionView.ViewModel {
        return RecurringSelectionView.ViewModel(
            periods = state.periods,
            selectedPeriod = state.selectedPeriod,
            isLoading = state.isLoading
        )
    }
}
