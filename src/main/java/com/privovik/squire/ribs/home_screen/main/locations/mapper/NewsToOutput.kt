/*
 * Turns one-off LocationsFeature news into outputs for the locations component's parent. Errors,
 * finished loads and the first item's logo position are passed on; any other news maps to null,
 * which callers must treat as no output.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper

import com.privovik.squire.ribs.home_screen.main.locations.Locations
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature

object NewsToOutput : (LocationsFeature.News) -> Locations.Output? {

    override fun invoke(news: LocationsFeature.News): Locations.Output? = when (news) {
        is LocationsFeature.News.ErrorOccurred -> Locations.Output.LoadFailed(news.throwable)
        is LocationsFeature.News.LoadedLocations -> Locations.Output.LoadedLocations
        is LocationsFeature.News.LoadedLogoPosition -> Locations.Output.LoadedLogoPosition(news.firstItemLogoPosition)
        else -> null
    }
}
