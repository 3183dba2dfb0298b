/*
 * Declares the contract of the locations view. It renders a ViewModel as a consumer and emits user
 * Events as an observable source, and the interactor binds both to the feature, analytics and a
 * handler.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import com.privovik.common.Point
import com.privovik.resources.Text
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationAdapterUiModel
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface LocationsView :
    BaseView,
    InputPasswordListener<LocationsView.Event>,
    ViewRenderer<LocationsView.ViewModel> {

    /**
     * Holds everything rendered in one accept call; as a data class, two snapshots with equal
     * fields compare equal.
     */
    data class ViewModel(
        val processing: Boolean,
        val nearByLocationProcessing: Boolean,
        val logoPositionHandled: Boolean,
        val stateMessage: Text,
        val locations: List<LocationAdapterUiModel>,
        val showNearbyButton: Boolean,
        val nearbyApplied: Boolean,
        val showMoreShops: Boolean,
        val showLocationsSearchButton: Boolean,
        val locationsSearchState: LocationsSearchState,
        val showFiltersLayout: Boolean
    )

    /**
     * Default means no search filter is applied, while SearchFilterEnabled carries the current
     * query text.
     */
    sealed class LocationsSearchState {
        object Default : LocationsSearchState()
        data class SearchFilterEnabled(val query: String) : LocationsSearchState()
    }

    sealed class Event {
        data class SelectShopForBooking(val shop: Shop) : Event()
        object LookUpAppointment : Event()
        /**
         * Carries the first list item's logo position as a Point.
         */
        data class GetFirstItemLogoPosition(val logoPosition: Point): Event()
        object ToggleFilterByNearby : Event()
        object ToggleSearch : Event()
        object ShowMoreLocations : Event()
    }

    /**
     * Void? admits only null, so the factory takes no real dependency.
     */
    interface Factory : ViewFactory<Void?, LocationsView>
}
