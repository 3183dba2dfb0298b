/*
 * Declares the choose-location screen's MVU contract and its update logic. initialUpdate starts
 * from a loading State with the default filter and subscribes to external inputs and to the shared
 * ChooseLocationShops flow. Filter changes follow one pattern: the message writes state.filter,
 * sets loading and emits LoadShops. Shop lists come back as OnShopsChanged, which fills
 * state.shops and reports the filter and shops to the parent. Turning nearby on first waits for a
 * position, which nearbyRequested tracks, and only then loads.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.os.Parcelable
import com.privovik.common.external.MapsNavigator
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.trymonad.Lce
import com.privovik.features.permissions.PermissionsManager
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.data.BookingAboutLocationArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearch
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.LocationSearchFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.privovik.squire.android.screens.Screens
import com.privovik.common.presentation.effects.NavigationEffects
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

/**
 * The list of shops to book at: nearby or filtered by a search, with a map above the list. A shop
 * click selects it and hands it to the parent.
 */
object BookingChooseLocation {

    class Deps @Inject constructor(
        val flowArgs: BookingChooseLocationFlowArgs,
        val shopsRepository: ShopsRepository,
        val geoLocationProvider: GeoLocationProvider,
        val parentListener: ParentListener,
        val inputs: Inputs,
        val mapsNavigator: MapsNavigator,
        val router: Router,
        @BookingOverlay val bookingOverlayRouter: Router,
        val permissionsManager: PermissionsManager,
        val chooseLocationShops: ChooseLocationShops,
        val config: ConfigProvider,
    )

    @Parcelize
    data class State(
        val filter: LocationFilter = LocationFilter(),
        val shops: List<Shop> = emptyList(),
        val loading: Boolean = true,
        val selectedShop: Shop? = null,
        val searchExpanded: Boolean = false,
        val keepSearch: Boolean = false,
        val headerCount: Int? = null,
        val geoLocation: LatLon? = null,
        val nearbyRequested: Boolean = false,
    ) : Parcelable {

        /**
         * Search shows once there are more than four shops to choose from.
         */
        @IgnoredOnParcel
        val count: Int = shops.size

        /**
         * The map shows when any shop has coordinates.
         */
        @IgnoredOnParcel
        val mapVisible: Boolean = shops.any { it.latLon != null }

        /**
         * showMap needs a shop with coordinates and a nearby filter. For example, three shops with
         * coordinates while filter.hasNearbyFilter is false give mapVisible true but showMap
         * false.
         */
        @IgnoredOnParcel
        val showMap: Boolean = mapVisible && filter.hasNearbyFilter
    }

    sealed class Msg {
        object OnViewCreated : Msg()
        object OnBackClicked : Msg()
        data class OnLocationClicked(val shopId: String) : Msg()
        data class OnGetDirectionsClicked(val shopId: String) : Msg()
        data class OnAboutLocationClicked(val shopId: String) : Msg()
        object OnNearbyToggled : Msg()
        object OnSearchToggled : Msg()
        object OnSearchClosed : Msg()
        object RequestPermissionForNearby : Msg()
        data class SetLocationFilterAndLoadShops(val locationFilter: LocationFilter) : Msg()
        data class OnShopsChanged(val value: Lce<List<Shop>>) : Msg()
        data class NearbyGeoLocationChanged(val geoLocation: Lce<LatLon>) : Msg()
        data class Input(val value: BookingChooseLocation.Input) : Msg()
        data class LocationSearchOutput(val output: LocationSearch.Output) : Msg()
        data class BookingMapOutput(val output: BookingMap.Output) : Msg()
    }

    /**
     * CheckPermissions is the only input; its update requests the position with nearbyPress true.
     */
    sealed class Input {
        object CheckPermissions : Input()
    }

    sealed class Output {
        object BackToPreviousScreen : Output()
        data class LocationSelected(val shop: Shop) : Output()
        data class LocationsFilteredChanged(val locationFilter: LocationFilter, val shops: List<Shop>) : Output()
        object ShowLocationPermissions : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * With no replay, any input emitted before SubscribeToInputs starts collecting is lost.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    /**
     * The shops of the current filter, shared with the map, which shows the same shops.
     */
    class ChooseLocationShops private constructor(
        private val current: MutableStateFlow<Lce<List<Shop>>>,
    ) : Flow<Lce<List<Shop>>> by current {
        /**
         * The list starts as loading with no content and no error. Because StateFlow skips values
         * equal to the current one, publishing an equal Lce again emits nothing.
         */
        constructor() : this(MutableStateFlow(Lce(null, null, true)))

        /**
         * The same flow exposed read-only; publish is the only way to change its value.
         */
        val shops: Flow<Lce<List<Shop>>> = current

        fun publish(shops: Lce<List<Shop>>) {
            current.value = shops
        }
    }

    class Effects {

        object Bootstrap : Effekt<Deps, Msg> by Effekt.single({ deps: Deps -> bootstrap(deps) })

        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps: Deps -> deps.inputs.map { Msg.Input(it) } })

        /**
         * Every value published to the shared list, by this screen's loads or by the map, comes
         * back here as OnShopsChanged.
         */
        object SubscribeToShops : Effekt<Deps, Msg> by Effekt({ deps: Deps -> deps.chooseLocationShops.shops.map { Msg.OnShopsChanged(it) } })

        /**
         * The filter is saved to the repository before the load starts, so the stored filter
         * follows each requested load.
         */
        data class LoadShops(val locationFilter: LocationFilter) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.shopsRepository.save(locationFilter)
            loadShops(deps, locationFilter)
        })

        data class GetGeoLocation(val nearbyPress: Boolean) : Effekt<Deps, Msg> by Effekt({ deps: Deps -> getLastGeoLocation(deps, nearbyPress) })

        data class ProceedWithSelectedShop(val shop: Shop) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps -> proceedWithSelectedShop(deps, shop) })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps -> notifyParent(deps, output) })

        data class OpenDirections(val geoLocation: LatLon, val shop: Shop) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            openMapNavigatorWithDirections(deps, geoLocation, shop.address)
        })

        /** The search screen in this screen's own container (searchContainer), on its router. */
        object OpenSearch : Effekt<Deps, Msg> by NavigationEffects.NavigateTo(
            FragmentScreen { LocationSearchFragment.newInstance() }, true, { deps: Deps -> deps.router })

        /**
         * Returns this screen's router to its root, which removes the search screen opened by
         * OpenSearch.
         */
        object CloseSearch : Effekt<Deps, Msg> by NavigationEffects.BackToRoot({ deps: Deps -> deps.router })

        /**
         * The about sheet goes on the overlay router rather than the screen's own router.
         */
        data class OpenAboutLocation(val shop: Shop) : Effekt<Deps, Msg> by NavigationEffects.NavigateTo(
            Screens.BookingV3.ChooseLocation.aboutLocation(BookingAboutLocationArgs(shop)),
            false,
            { deps: Deps -> deps.bookingOverlayRouter },
        )
    }

    object Logic {

        /**
         * State() starts with the default filter, no shops and loading true.
         */
        fun initialUpdate(): Upd<State, Msg, Deps> = Upd(
            State(),
            setOf(Effects.SubscribeToInputs, Effects.SubscribeToShops, Effects.Bootstrap)
        )

        /**
         * Click messages that carry a shop id look it up in state.shops. An id that is not in the
         * list changes nothing and runs no effect.
         */
        fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
            // Because nearbyPress is false and nearbyRequested is still false, a position found
            // here is only stored; the filter stays as it is.
            Msg.OnViewCreated -> Upd(state, setOf(Effects.GetGeoLocation(nearbyPress = false)))
            Msg.OnBackClicked -> Upd(state, setOf(Effects.NotifyParent(Output.BackToPreviousScreen)))
            is Msg.SetLocationFilterAndLoadShops -> Upd(
                state.copy(filter = msg.locationFilter, loading = true),
                setOf(Effects.LoadShops(msg.locationFilter))
            )
            is Msg.OnShopsChanged -> {
                val shops = msg.value.content
                when {
                    // A loading Lce wins even when it carries content: loading turns true and the
                    // shops already shown stay.
                    msg.value.isLoading -> Upd(state.copy(loading = true), emptySet())
                    // Finished without content, for example after an error: the list empties and
                    // the parent is not notified.
                    shops == null -> Upd(state.copy(loading = false, shops = emptyList()), emptySet())
                    else -> Upd(
                        state.copy(loading = false, shops = shops),
                        setOf(Effects.NotifyParent(Output.LocationsFilteredChanged(state.filter, shops)))
                    )
                }
            }
            is Msg.OnLocationClicked -> state.shops.find { it.id == msg.shopId }
                ?.let { Upd(state.copy(selectedShop = it), setOf(Effects.ProceedWithSelectedShop(it))) }
                ?: Upd(state, emptySet())
            is Msg.OnGetDirectionsClicked -> {
                val shop = state.shops.find { it.id == msg.shopId }
                val geoLocation = state.geoLocation
                // Directions need both the shop and a known position; before any position arrives,
                // the click does nothing.
                if (shop != null && geoLocation != null) Upd(state, setOf(Effects.OpenDirections(geoLocation, shop))) else Upd(state, emptySet())
            }
            is Msg.OnAboutLocationClicked -> state.shops.find { it.id == msg.shopId }
                ?.let { Upd(state, setOf(Effects.OpenAboutLocation(it))) }
                ?: Upd(state, emptySet())
            // Nearby needs the current position; turning it off goes back to the unfiltered list.
            Msg.OnNearbyToggled -> if (state.filter.hasNearbyFilter) {
                // Turning nearby off clears only coordinates and isNearBy; copy keeps any search
                // in the filter.
                val filter = state.filter.copy(coordinates = null, isNearBy = null)
                Upd(state.copy(filter = filter, loading = true, searchExpanded = false), setOf(Effects.LoadShops(filter), Effects.CloseSearch))
            } else {
                // Turning nearby on does not load yet. It marks nearbyRequested and asks for the
                // position, and the load happens in NearbyGeoLocationChanged. Both branches close
                // the search.
                Upd(state.copy(nearbyRequested = true, searchExpanded = false), setOf(Effects.GetGeoLocation(nearbyPress = true), Effects.CloseSearch))
            }
            // The search chip opens the search screen and closes it again; showing a search's results it
            // clears that search (its close icon).
            Msg.OnSearchToggled -> when {
                // The order matters: an active search is cleared before searchExpanded is checked.
                // With a search set and searchExpanded true, this branch reloads and leaves
                // searchExpanded true.
                state.filter.search != null -> state.filter.copy(search = null)
                    .let { Upd(state.copy(filter = it, keepSearch = false, loading = true), setOf(Effects.LoadShops(it))) }
                state.searchExpanded -> Upd(state.copy(searchExpanded = false), setOf(Effects.CloseSearch))
                else -> Upd(state.copy(searchExpanded = true), setOf(Effects.OpenSearch))
            }
            Msg.OnSearchClosed -> Upd(state.copy(searchExpanded = false), setOf(Effects.CloseSearch))
            // The permission screen is the parent's to open; this screen only asks for it.
            Msg.RequestPermissionForNearby -> Upd(state, setOf(Effects.NotifyParent(Output.ShowLocationPermissions)))
            is Msg.NearbyGeoLocationChanged -> {
                val geoLocation = msg.geoLocation.content
                // A position found after a nearby press turns the nearby filter on.
                if (geoLocation != null && state.nearbyRequested) {
                    // The new filter is built from scratch, so a search in force is dropped and
                    // only coordinates and isNearBy are set.
                    val filter = LocationFilter(coordinates = geoLocation, isNearBy = true)
                    Upd(
                        state.copy(geoLocation = geoLocation, nearbyRequested = false, filter = filter, loading = true),
                        setOf(Effects.LoadShops(filter))
                    )
                } else {
                    // A message without a position keeps the last known one. nearbyRequested stays
                    // true only while the request is still loading. For example, Lce(null, null,
                    // true) keeps it true, and a later result with no content clears it.
                    Upd(state.copy(geoLocation = geoLocation ?: state.geoLocation, nearbyRequested = state.nearbyRequested && msg.geoLocation.isLoading), emptySet())
                }
            }
            is Msg.Input -> when (msg.value) {
                // The filter changes on the resulting position only if OnNearbyToggled has already
                // set nearbyRequested; otherwise the position is just stored.
                Input.CheckPermissions -> Upd(state, setOf(Effects.GetGeoLocation(nearbyPress = true)))
            }
            is Msg.LocationSearchOutput -> when (val output = msg.output) {
                is LocationSearch.Output.SelectedSearch -> {
                    // A picked search replaces the whole filter, dropping nearby, and sets
                    // keepSearch.
                    val filter = LocationFilter(search = output.recentSearch)
                    Upd(state.copy(filter = filter, searchExpanded = false, keepSearch = true, loading = true), setOf(Effects.LoadShops(filter), Effects.CloseSearch))
                }
                is LocationSearch.Output.InitDoneWithRecentSearches -> Upd(
                    state.copy(headerCount = output.recentSearches.size, keepSearch = state.keepSearch || output.recentSearches.isNotEmpty()),
                    emptySet()
                )
                // Close from the search screen has the same effect as OnSearchClosed.
                LocationSearch.Output.Close -> Upd(state.copy(searchExpanded = false), setOf(Effects.CloseSearch))
            }
            is Msg.BookingMapOutput -> when (val output = msg.output) {
                is BookingMap.Output.OnLocationSelected -> Upd(state.copy(selectedShop = output.shop), setOf(Effects.ProceedWithSelectedShop(output.shop)))
                // The map loads the shops around its own spot into the shared list; the filter is only cleared here.
                BookingMap.Output.LocationFilterReset -> Upd(state.copy(filter = LocationFilter()), emptySet())
            }
        }
    }
}
