/*
 * Computes the next state and effects when a new shop list arrives: it may first switch nearby
 * mode off, then stores the shops, updates the count and notifies the parent.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.mvu.v2.Upd

internal class ShopsChangedReducer(
    private val state: BookingChooseLocation.State
) : Function1<List<ShopLocation>, Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>>> {
    override operator fun invoke(
        shops: List<ShopLocation>
    ): Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>> {
        // Turn nearby mode off when it is active outside of search
        val nearByClosedUpd: Upd<BookingChooseLocation.State, Set<BookingChooseLocation.Effects>> = when {
            // The state and effects from nearbyDisabled are carried into the result below, so its
            // changes survive.
            state.searchActive.not() && state.nearbyActive -> BookingChooseLocation.Logic.nearbyDisabled(state)
            else -> Upd(state, emptySet())
        }

        val locationFilterChanged: BookingChooseLocation.Output.LocationsFilteredChanged =
            BookingChooseLocation.Output.LocationsFilteredChanged(state.locationFilter, shops)

        // Without a filter every shop counts, otherwise the previous count stays
        val shopCount = if (state.locationFilter.isEmpty()) shops.size else state.shopCount

        // Example: an empty filter with 12 shops gives shopCount 12, while a set filter with a
        // stored count of 5 keeps 5. NotifyParent joins any nearbyDisabled effects in one set.
        return Upd(
            nearByClosedUpd.state.copy(
                shops = shops,
                shopCount = shopCount
            ),
            setOf<BookingChooseLocation.Effects>(
                BookingChooseLocation.Effects.NotifyParent(locationFilterChanged)
            ) + nearByClosedUpd.effects
        )
    }
}
