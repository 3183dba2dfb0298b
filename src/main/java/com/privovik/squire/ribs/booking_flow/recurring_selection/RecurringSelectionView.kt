package com.privovik.squire.ribs.booking_flow.recurring_selection

import stream.InputPasswordListener
import views.BaseView
import views.ViewFactory
import render.ViewRenderer

interface RecurringSelectionView : BaseView, InputPasswordListener, ViewRenderer {
    /**
     * selectedPeriod is one of the values in periods, matching Output.Period weeks.
     */
    data class ViewModel(
        val periods: List<Int>,
        val selectedPeriod: Int,
        val isLoading: Boolean
    )

    interface Factory : ViewFactory
}
