/*
 * Toothpick module that binds two parent-listener interfaces. Each binding resolves through its
 * own BookingChooseLocationViewModelProvider built from the same fragment, with index 0 for
 * LocationSearch and 1 for BookingMap.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch
import toothpick.config.Module

class BookingChooseLocationModule(
    fragment: BookingChooseLocationFragment
) : Module() {
    init {
        bind(LocationSearch.ParentListener::class.java).toProviderInstance(BookingChooseLocationViewModelProvider(fragment, 0))
        bind(BookingMap.ParentListener::class.java).toProviderInstance(BookingChooseLocationViewModelProvider(fragment, 1))
    }
}
