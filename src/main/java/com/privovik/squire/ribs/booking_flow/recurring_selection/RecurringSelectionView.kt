/*
 * Defines the view contract: the view emits feature wishes and renders a ViewModel of period
 * choices, the current selection and a loading flag.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer as ViewRenderer

interface RecurringSelectionView : BaseView, InputPasswordListener<com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature.Wish>, ViewRenderer<RecurringSelectionView.ViewModel> {
    data class ViewModel(
        val periods: List<Int>,
        val selectedPeriod: Int,
        val isLoading: Boolean
    )

    /**
     * The Nothing? parameter only admits null, which matches the builder's invoke(null).
     */
    interface Factory : ViewFactory<Nothing?, RecurringSelectionView>
}
