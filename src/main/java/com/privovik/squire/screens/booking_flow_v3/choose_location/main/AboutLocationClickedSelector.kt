/*
 * Maps the deps to their aboutLocation value, returned untyped as Any?.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

internal object AboutLocationClickedSelector :
    kotlin.jvm.functions.Function1<BookingChooseLocation.Deps, Any?> {
    override fun invoke(value: BookingChooseLocation.Deps): Any? {
        return value.aboutLocation
    }
}
