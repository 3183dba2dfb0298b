/*
 * Builds the locations screen's view model from the feature state each time it is invoked. It
 * takes the search state from the filter and decides which buttons show from the search, the
 * brand's shop count and the size of the loaded list. It turns each shop into an adapter row and,
 * under a nearby filter, adds a trailing show-more row. It also replaces the fixed welcome message
 * with a string resource.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.ribs.home_screen.main.locations.LocationsView
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationAdapterUiModel
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import com.privovik.squire.utils.toDistanceText

import javax.inject.Inject

class StateToViewModel @Inject constructor(private val brandInfoProvider: BrandInfoProvider) :
    (LocationsFeature.State) -> LocationsView.ViewModel {

    /**
     * Shown in place of welcomeText whenever the state's message equals it.
     */
    private val homeMessageText = Text.ResText(R.string.locations_home_message)
    /**
     * Only used for the equality check against state.stateMessage below.
     */
    private val welcomeText = Text.PlainText("\"Welcome to Clipworks, find a barbershop near you.\"")

    override fun invoke(state: LocationsFeature.State): LocationsView.ViewModel {

        val locationFilter = state.locationFilter

        // A non-null search filter turns on search mode with its text as the query; a null one
        // falls back to Default.
        val searchState = locationFilter.search?.run {
            LocationsView.LocationsSearchState.SearchFilterEnabled(query = searchText)
        } ?: LocationsView.LocationsSearchState.Default

        // True while searching or when the brand has five or more shops; for example, shopsCount 4
        // with no search gives false. This flag also sets showLocationsSearchButton.
        val showShowMoreLocationsButton = searchState is LocationsView.LocationsSearchState.SearchFilterEnabled
                || brandInfoProvider.shopsCount > 4

        // A null list makes the chain null, which is not == true, so it counts as false. One
        // loaded shop gives false and two give true.
        val showShowMoreLocations = state.locations?.size?.let { it > 1 } == true || showShowMoreLocationsButton
        // Also drives showFiltersLayout. It is true whenever either flag above is true.
        val showFilterByNearbyButton = showShowMoreLocations || showShowMoreLocationsButton

        val locations = when (val stateShops = state.locations) {
            null -> listOf()
            else -> stateShops.map {
                // A null or blank alias falls back to the shop name. Only a non-blank alias
                // reaches the else branch, so the !! there cannot throw.
                val infoDisplayMode = if (it.alias?.isBlank() != false) {
                    LocationAdapterUiModel.ShopUiModel.InfoDisplayMode.ShopNameAndAddress(
                        shopName = it.name,
                        address = it.address?.shortAddress()
                    )
                } else {
                    LocationAdapterUiModel.ShopUiModel.InfoDisplayMode.ShopAliasAndAddress(
                        shopAlias = it.alias!!,
                        address = it.address?.shortAddress()
                    )
                }

                // The photo is the first photo's displayUrl, or null when there are no photos, and
                // the street is the placeholder text. The distance view shows only when a distance
                // is present.
                LocationAdapterUiModel.ShopUiModel(
                    shop = it,
                    infoDisplayMode = infoDisplayMode,
                    actionButtonText = Text.ResText(R.string.book_now),
                    photoUrl = it.photos.getOrNull(0)?.displayUrl,
                    photoPlaceholderText = it.address?.street,
                    photoPlaceholderBackground = R.drawable.barbershop_placeholder,
                    distanceText = it.distance?.let { distance -> distance.toDistanceText(false) },
                    showDistanceView = it.distance != null,
                    logoInfo = LocationAdapterUiModel.ShopUiModel.LogoInfo.LocalLogo(
                        resLogo = R.drawable.logoimage,
                        resBackgroundDrawable = R.drawable.bg_rounded_rect_primary_grid_1
                    )
                )
            }.let {
                // The row is added only when the state's list is non-null, so a null list stays
                // empty even under a nearby filter.
                if (locationFilter.hasNearbyFilter) it + LocationAdapterUiModel.ShowMoreModel
                else it
            }
        }
        // Any other message, including null, passes through unchanged.
        val message = if (state.stateMessage == welcomeText) homeMessageText else state.stateMessage

        // nearbyApplied copies the filter flag, while showNearbyButton and showFiltersLayout share
        // one value.
        return LocationsView.ViewModel(
            processing = state.processing,
            nearByLocationProcessing = state.nearByLocationProcessing,
            logoPositionHandled = state.logoPositionHandled,
            stateMessage = message,
            locations = locations,
            showMoreShops = showShowMoreLocations,
            showNearbyButton = showFilterByNearbyButton,
            nearbyApplied = locationFilter.hasNearbyFilter,
            showLocationsSearchButton = showShowMoreLocationsButton,
            locationsSearchState = searchState,
            showFiltersLayout = showFilterByNearbyButton
        )
    }
}
