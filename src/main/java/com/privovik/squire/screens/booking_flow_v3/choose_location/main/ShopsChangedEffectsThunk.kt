/*
 * Returns the given state unchanged, paired with an empty effect set, built through
 * stateWithEffects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffects

internal class ShopsChangedEffectsThunk(
    private val state: BookingChooseLocation.State
) : Function0<Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>>> {
    /**
     * Always yields the same result for a given state.
     */
    override operator fun invoke(): Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>> {
        // No additional effects
        return stateWithEffects(state, emptySet())
    }
}
