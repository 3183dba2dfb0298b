/*
 * Turns each input that the locations component receives from outside into exactly one
 * LocationsFeature wish. The when has no else branch, so a new Input subtype must be mapped here
 * before the code compiles.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper

import com.privovik.squire.ribs.home_screen.main.locations.Locations
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature

object InputToWish : (Locations.Input) -> LocationsFeature.Wish {

    override fun invoke(input: Locations.Input): LocationsFeature.Wish =
        when (input) {
            is Locations.Input.SetLocationFilter -> LocationsFeature.Wish.SetLocationFilter(locationFilter = input.locationFilter)
            is Locations.Input.ResetLoadedLogoPosition -> LocationsFeature.Wish.ResetLoadedLogoPosition
            is Locations.Input.LoadLocations -> LocationsFeature.Wish.LoadLocations
            is Locations.Input.LocationsFilteredChanged -> {
                // Passes the new filter and its filtered list together, so the feature gets both
                // in one wish.
                LocationsFeature.Wish.RefreshLocationFilterAndLocations(input.locationFilter, input.locations)
            }
        }
}
