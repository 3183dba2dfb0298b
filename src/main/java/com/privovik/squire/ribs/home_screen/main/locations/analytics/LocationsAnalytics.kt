/*
 * Maps locations view events to the analytics names that the FeatureAnalytics base class reads,
 * under the fixed screen "home" and feature "locations". Four events get a screen name,
 * SelectShopForBooking gets an event name, and every other event gives null from each lookup.
 */
package com.privovik.squire.ribs.home_screen.main.locations.analytics

import com.privovik.squire.data.analytics.FeatureAnalytics
import com.privovik.squire.ribs.home_screen.main.locations.LocationsView

/**
 * Represents the locations event analytics provider obeying [FeatureAnalytics] definitions
 */
object LocationsAnalytics : FeatureAnalytics<LocationsView.Event>() {

    override fun getScreenName(event: LocationsView.Event): String? = when (event) {
        is LocationsView.Event.LookUpAppointment -> "lookup"
        is LocationsView.Event.ShowMoreLocations -> "show_more"
        is LocationsView.Event.ToggleFilterByNearby -> "toggle_nearby"
        is LocationsView.Event.ToggleSearch -> "toggle_search"
        else -> null
    }

    override val screenName: String = "home"
    override val featureName: String = "locations"

    /**
     * This lookup is separate from getScreenName, so the events named there still return null
     * here.
     */
    override fun getEventName(event: LocationsView.Event): String? = when (event) {
        is LocationsView.Event.SelectShopForBooking -> "Location Chosen"
        else -> null
    }
}
