/*
 * On a failed shop load, records the error and resets shopCount to zero while keeping the shops
 * list and other fields, with no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.mvu.v2.Upd

internal class ShopsChangedErrorReducer(
    private val state: BookingChooseLocation.State
) : Function1<Throwable, Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>>> {
    override operator fun invoke(
        error: Throwable
    ): Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>> {
        return Upd(
            state.copy(
                error = error,
                shopCount = 0
            ),
            emptySet()
        )
    }
}
