/*
 * Reads searchField from the deps and returns it as an untyped value.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object SearchOutputEffectsSelector : kotlin.jvm.functions.Function1<BookingChooseLocation.Deps, Any?> {
    override fun invoke(value: BookingChooseLocation.Deps): Any? {
        return value.searchField
    }
}
