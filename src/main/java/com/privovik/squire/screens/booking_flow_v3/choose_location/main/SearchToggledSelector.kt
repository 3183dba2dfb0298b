/*
 * Returns the deps' searchField, typed as Any?, when invoked with the deps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object SearchToggledSelector : kotlin.jvm.functions.Function1<BookingChooseLocation.Deps, Any?> {
    override fun invoke(value: BookingChooseLocation.Deps): Any? {
        return value.searchField
    }
}
