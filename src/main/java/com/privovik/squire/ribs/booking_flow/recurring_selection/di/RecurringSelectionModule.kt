/*
 * Binds the appointment id, wrapped in the builder's Params, into the Toothpick scope so the
 * feature can receive it by injection.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.di

import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder
import toothpick.config.Module

class RecurringSelectionModule(appointmentId: String) : Module() {

    init {
        bind(RecurringSelectionBuilder.Params::class.java).toInstance(RecurringSelectionBuilder.Params(appointmentId))
    }
}
