/*
 * Turns view events into feature wishes. The nearby toggle, the search toggle and the reported
 * logo position each become a wish. Shop selection, appointment lookup and show-more give null and
 * change no feature state, although LocationsAnalytics still reports all three.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper

import com.privovik.squire.ribs.home_screen.main.locations.LocationsView
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature

object ViewEventToWish : (LocationsView.Event) -> LocationsFeature.Wish? {

    /**
     * There is no else branch, so each new event type must be given a wish or null here.
     */
    override fun invoke(event: LocationsView.Event): LocationsFeature.Wish? = when (event) {
        is LocationsView.Event.ToggleFilterByNearby -> LocationsFeature.Wish.ToggleNearby
        is LocationsView.Event.ToggleSearch -> LocationsFeature.Wish.ToggleSearch
        is LocationsView.Event.GetFirstItemLogoPosition -> LocationsFeature.Wish.SetFirstItemLogoPosition(event.logoPosition)
        is LocationsView.Event.SelectShopForBooking -> null
        is LocationsView.Event.LookUpAppointment -> null
        is LocationsView.Event.ShowMoreLocations -> null
    }
}
