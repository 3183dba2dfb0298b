package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo
import toothpick.config.Module

/**
 * Binds the map's arguments and the channels between the map and its location info sheet, which
 * share this scope.
 */
class BookingMapModule(fragment: BookingMapFragment) : Module() {
    init {
        bind(BookingMapArgs::class.java).toInstance(fragment.args)
        bind(BookingMapLocationInfo.Inputs::class.java).toInstance(BookingMapLocationInfo.Inputs())
        bind(BookingMapLocationInfo.Outputs::class.java).toInstance(BookingMapLocationInfo.Outputs())
    }
}
