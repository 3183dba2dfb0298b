package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import toothpick.config.Module

/**
 * Binds the fragment's arguments in the screen's scope, so BookingChooseTimeSelection.Deps can
 * inject them.
 */
class BookingChooseTimeSelectionModule(fragment: BookingChooseTimeSelectionFragment) : Module() {
    init {
        bind(BookingChooseTimeSelectionArgs::class.java).toInstance(fragment.chooseTimeSelectionArgs)
    }
}
