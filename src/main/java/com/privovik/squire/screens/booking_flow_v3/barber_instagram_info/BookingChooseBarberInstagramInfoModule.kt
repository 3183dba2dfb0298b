/*
 * Binds the fragment's arguments as a single instance in the screen's scope, so that classes
 * created in that scope can inject them.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingChooseBarberInstagramInfoArgs
import toothpick.config.Module

class BookingChooseBarberInstagramInfoModule(fragment: BookingChooseBarberInstagramInfoFragment) :
    Module() {
    init {
        bind(BookingChooseBarberInstagramInfoArgs::class.java).toInstance(fragment.instagramInfoArgs)
    }
}
