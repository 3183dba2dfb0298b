/*
 * Holds the home screen's shop-locations module in a model-update style: an immutable, parcelable
 * State, Msg values, and Effects that run against injected Deps and either emit further Msgs or
 * report an Output to the parent through ParentListener. The parent pushes Input commands into the
 * shared Inputs flow, and SubscribeToInputs turns each one into Msg.InputReceived. Bootstrap reads
 * the stored location filter, and LoadShops fetches shops for a filter. setLocationFilter and
 * handleBootstrappingDone build Upd values that pair a new state with the effects to run, so
 * filter changes always persist the filter and reload the shops.
 */
package com.privovik.squire.screens.home.locations

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.common.Point
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.features.permissions.PermissionState
import com.privovik.features.permissions.PermissionsManager
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.HomeShops
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.permissions.FlagshipPermission
import com.privovik.squire.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

object HomeLocations {

    /**
     * Commands from the parent; they reach the update cycle only as Msg.InputReceived, through
     * SubscribeToInputs.
     */
    sealed class Input {

        object LoadLocations : Input()

        object CheckPermissions : Input()

        object ResetLoadedLogoPosition : Input()

        data class SetLocationFilterWithoutReloading(val locationFilter: LocationFilter) : Input()

        data class LocationsFilteredChanged(val locationFilter: LocationFilter, val locations: List<Shop>) : Input()
    }

    internal class Effects {

        /**
         * Runs in the background and emits no Msg: it waits delayInMillis, where the default 0
         * means no wait, then hands output to the parent listener.
         */
        data class NotifyParent(val output: Output, val delayInMillis: Long = 0) : Effekt<Deps, Msg> by Effekt.Companion.Builder(Dispatchers.IO).idle(
            { deps: Deps ->
                delay(delayInMillis)
                deps.parentListener.onOutput(output)
            }
        )

        /**
         * Emits one InputReceived for every Input collected from deps.inputs, for as long as that
         * flow is collected.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke(
            { deps: Deps ->
                deps.inputs.map { Msg.InputReceived(it) }
            }
        )

        /**
         * Without a granted location permission, this emits RequestPermissionForNearby only when
         * shouldRequestForPermission is set; otherwise it emits nothing and never reads the
         * location.
         */
        data class GetLastGeoLocation(val shouldRequestForPermission: Boolean = true) : Effekt<Deps, Msg> by Effekt.invoke(
            { deps: Deps ->
                flow<Msg> {
                    if (deps.permissionManager.getPermissionState(FlagshipPermission.LOCATION) != PermissionState.GRANTED) {
                        if (shouldRequestForPermission) {
                            emit(Msg.RequestPermissionForNearby)
                        }
                    } else {
                        // A loading Lce goes out first, so the state can show progress before the
                        // possibly slow await below.
                        emit(Msg.NearbyGeoLocationChanged(Lce(null, null, true)))
                        // await yields a Try, and either branch emits one final, non-loading Lce
                        // that carries the value or the error.
                        when (val result = deps.geoLocationProvider.observeLocation().await()) {
                            is Try.Success -> emit(Msg.NearbyGeoLocationChanged(Lce(null, result.value, false)))
                            is Try.Failure -> emit(Msg.NearbyGeoLocationChanged(Lce(result.error, null, false)))
                        }
                    }
                }
            }
        )

        /**
         * Reads the persisted filter once and returns it as a single BootstrapResult.
         */
        object Bootstrap : Effekt<Deps, Msg> by Effekt.single(
            { deps: Deps ->
                Msg.BootstrapResult(deps.shopsRepository.getLocationFilter())
            }
        )

        data class LoadShops(
            val locationFilter: LocationFilter,
            val delayInMs: Long = 0,
            val logoPositionHandled: Boolean,
        ) : Effekt<Deps, Msg> by Effekt.single(
            { deps: Deps ->
                delay(delayInMs)
                val result = deps.shopsRepository.getHomeShops(locationFilter)
                val checked: Try<HomeShops> = when (result) {
                    is Try.Success -> {
                        val shops = result.value
                        // A null shops collection is treated as an empty list.
                        val list = shops.shops?.toList() ?: emptyList()
                        // An empty filter is expected to yield at least one shop
                        if (locationFilter.isEmpty() && list.isEmpty()) {
                            Try.Failure(IllegalStateException("Shops list must not be empty"))
                        } else {
                            Try.Success(shops)
                        }
                    }
                    is Try.Failure -> Try.Failure(result.error)
                }
                Msg.ShopsLoaded(checked)
            }
        )

        /**
         * Persists the filter in the background and emits no Msg.
         */
        data class UpdateLocationFilterInRepo(val locationFilter: LocationFilter) : Effekt<Deps, Msg> by Effekt.idle(
            { deps: Deps ->
                deps.shopsRepository.save(locationFilter)
            }
        )
    }

    /**
     * Built by HomeLocations_Deps__Factory, which resolves each argument from a Toothpick scope in
     * this parameter order.
     */
    class Deps @Inject constructor(
        val shopsRepository: ShopsRepository,
        val parentListener: ParentListener,
        val permissionManager: PermissionsManager,
        val geoLocationProvider: GeoLocationProvider,
        val brandInfoProvider: BrandInfoProvider,
        val inputs: Inputs,
        val analyticsService: AnalyticsService,
    )

    /**
     * With replay 0, an emit while nothing is collecting is dropped, so inputs sent before
     * SubscribeToInputs runs are lost. With one extra slot and DROP_OLDEST, emits never suspend,
     * but a slow collector loses the older pending input.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @Parcelize
    data class State(
        val processing: Boolean = false,
        val nearbyLocationLoading: Boolean = false,
        val bootstrappingDone: Boolean = false,
        val logoPositionHandled: Boolean = false,
        val stateMessage: Text = Text.PlainText(""),
        val locations: List<Shop>? = null,
        val showMoreShops: Boolean = false,
        val locationFilter: LocationFilter = LocationFilter(),
        val permissionRequestState: PermissionRequestState = PermissionRequestState.Idle,
        val brandShopsCount: Int = 0,
        val fixedShopWidth: Int? = null,
        val isFlagship: Boolean = false,
    ) : Parcelable {

        /**
         * Search counts as enabled exactly when the filter carries a recentSearch, and its
         * searchText is kept.
         */
        @IgnoredOnParcel
        val locationsSearchState: LocationsSearchState =
            locationFilter.search?.let { LocationsSearchState.SearchFilterEnabled(it.searchText) }
                ?: LocationsSearchState.Default

        /**
         * For example, brandShopsCount 5 gives a full-width layout, while 4 does not unless the
         * state is flagship or a search is active.
         */
        @IgnoredOnParcel
        val fullWidthLayout: Boolean =
            isFlagship || locationsSearchState is LocationsSearchState.SearchFilterEnabled || brandShopsCount > 4

        /**
         * A null list counts as size 0, so two or more locations are needed unless the layout is
         * full-width; fullWidthLayout already covers isFlagship.
         */
        @IgnoredOnParcel
        val showMoreAvailable = isFlagship || (locations?.size ?: 0) > 1 || fullWidthLayout

        /**
         * Records whether a location-permission request for the nearby filter is still
         * outstanding.
         */
        sealed class PermissionRequestState : Parcelable {
            @Parcelize
            object Idle : PermissionRequestState()

            @Parcelize
            object InProgressForNearby : PermissionRequestState()
        }
    }

    sealed class Msg {

        data class BootstrapResult(val result: LocationFilter) : Msg()

        object BootstrappingDone : Msg()

        object LoadShops : Msg()

        data class ShopsLoaded(val result: Try<HomeShops>) : Msg()

        data class FirstItemLogoPositionLoaded(val logoPosition: Point) : Msg()

        object ResetLoadedLogoPosition : Msg()

        /**
         * createdAt defaults to the monotonic elapsedRealtime at construction, so repeated taps
         * can be throttled by comparing creation times regardless of changes to the wall clock.
         */
        data class SelectShopForBooking(override val createdAt: Long = SystemClock.elapsedRealtime(), val shop: Shop) : Msg(), CanBeThrottledByTimestamp

        data class ShowMoreLocations(override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), CanBeThrottledByTimestamp

        object LookUpAppointment : Msg()

        object ToggleFilterByNearby : Msg()

        object ToggleSearch : Msg()

        data class NearbyGeoLocationChanged(val geoLocationLce: Lce<LatLon>) : Msg()

        object RequestPermissionForNearby : Msg()

        /**
         * InputReceived is not a data class, so two instances wrapping the same input are not
         * equal.
         */
        class InputReceived(val input: Input) : Msg()

        class FixedShopWidthMeasured(val shopWidth: Int) : Msg()
    }

    /**
     * Events for the parent, delivered by Effects.NotifyParent to ParentListener.onOutput.
     */
    sealed class Output {

        object LoadedLocations : Output()

        data class LoadedLogoPosition(val firstItemLogoPosition: Point?) : Output()

        data class LoadFailed(val throwable: Throwable) : Output()

        data class SelectShopForBooking(val shop: Shop) : Output()

        object LookUpAppointment : Output()

        object ShowLocations : Output()

        object SearchLocations : Output()

        object ShowLocationPermissions : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    enum class Item {
        SHOW_MORE
    }

    /**
     * Sets processing and the new filter, and returns two effects: persisting the filter and
     * reloading the shops. When refreshingList is true the load waits 2000 ms and passes
     * logoPositionHandled false; otherwise it loads at once with true.
     */
    fun setLocationFilter(state: State, locationFilter: LocationFilter, refreshingList: Boolean): Upd<State, Msg, Deps> {
        val newState = state.copy(
            processing = true,
            locationFilter = locationFilter
        )

        val effects = mutableSetOf<Effekt<Deps, Msg>>().apply {
            add(Effects.UpdateLocationFilterInRepo(locationFilter))
            add(Effects.LoadShops(locationFilter, if (refreshingList) 2.seconds.inWholeMilliseconds else 0, logoPositionHandled = !refreshingList))
        }
        return Upd(newState, effects)
    }

    /**
     * Loads the shops for the current filter only once bootstrappingDone is already set; before
     * that it returns the state unchanged with no effects.
     */
    fun handleBootstrappingDone(state: State): Upd<State, Msg, Deps> = if (state.bootstrappingDone) {
        val newState = state.copy(
            processing = true
        )
        val newEffect = Effects.LoadShops(
            locationFilter = state.locationFilter,
            logoPositionHandled = state.logoPositionHandled
        )
        stateWithEffect(newState, newEffect)
    } else {
        Upd(state, emptySet())
    }
}
