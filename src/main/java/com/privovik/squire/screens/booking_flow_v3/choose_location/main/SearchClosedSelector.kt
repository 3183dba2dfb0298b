/*
 * Maps the deps to their searchField value, returned untyped as Any? for the caller.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object SearchClosedSelector : kotlin.jvm.functions.Function1<BookingChooseLocation.Deps, Any?> {
    override fun invoke(value: BookingChooseLocation.Deps): Any? {
        return value.searchField
    }
}
