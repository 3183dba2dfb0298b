package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import toothpick.config.Module

/**
 * Binds the screen's arguments in its scope, so BookingChooseService.Deps can inject them.
 */
class BookingChooseServiceModule(args: BookingChooseServiceArgs) : Module() {
    init {
        bind(BookingChooseServiceArgs::class.java).toInstance(args)
    }
}
