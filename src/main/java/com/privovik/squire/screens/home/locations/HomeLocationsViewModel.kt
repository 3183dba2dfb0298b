/*
 * Runs the home screen's shop-locations list as a pure update function over State. Each message,
 * or Input from a subscription, maps to a new State plus a set of effects. The work those effects
 * start comes back as ShopsLoaded, BootstrapResult or NearbyGeoLocationChanged. The
 * nearby-permission flow spans two calls: RequestPermissionForNearby marks a request
 * InProgressForNearby, and a later CheckPermissions input completes it. The first item's logo
 * position goes to the parent at most once until a reset clears logoPositionHandled.
 */
package com.privovik.squire.screens.home.locations

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.effects.AnalyticsEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.addEffects
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.screens.home.locations.HomeLocations.Effects
import com.privovik.squire.screens.home.locations.HomeLocations.Input
import com.privovik.squire.screens.home.locations.HomeLocations.Msg
import com.privovik.squire.screens.home.locations.HomeLocations.Output
import com.privovik.squire.screens.home.locations.HomeLocations.State
import java.net.HttpURLConnection
import javax.inject.Inject
import timber.log.Timber

/**
 * A fresh start seeds brandShopsCount from the brand info provider and runs both Bootstrap and
 * SubscribeToInputs, so the filter arrives later through BootstrapResult.
 */
class HomeLocationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: HomeLocations.Deps
) : EffektViewModel<State, Msg, HomeLocations.Deps>(
    Upd(
        State(brandShopsCount = deps.brandInfoProvider.shopsCount),
        setOf<Effekt<HomeLocations.Deps, HomeLocations.Msg>>(Effects.Bootstrap, Effects.SubscribeToInputs)
    ),
    // After a restore only the input subscription is started again
    { state -> stateWithEffect(state, Effects.SubscribeToInputs) },
    { msg, state ->
        when (msg) {
            is Msg.InputReceived -> {
                when (val input = msg.input) {
                    is Input.CheckPermissions -> {
                        // CheckPermissions acts only while a nearby request is pending. It returns
                        // to Idle before asking for the location, so a repeated check does not
                        // fetch again.
                        when (state.permissionRequestState) {
                            State.PermissionRequestState.Idle -> Upd(state, emptySet())

                            State.PermissionRequestState.InProgressForNearby -> stateWithEffect(
                                state.copy(permissionRequestState = State.PermissionRequestState.Idle),
                                Effects.GetLastGeoLocation(false)
                            )
                        }
                    }

                    is Input.LoadLocations -> HomeLocations.handleBootstrappingDone(state)

                    is Input.LocationsFilteredChanged -> {
                        // Takes both the items and the filter straight from the input, with no
                        // LoadShops effect.
                        Upd(
                            state.copy(
                                locations = input.locations,
                                locationFilter = input.locationFilter
                            ),
                            emptySet()
                        )
                    }

                    is Input.ResetLoadedLogoPosition -> {
                        Upd(state.copy(logoPositionHandled = false), emptySet())
                    }

                    is Input.SetLocationFilterWithoutReloading -> {
                        // Only the filter changes and no load is queued, so items still belong to
                        // the previous filter until something reloads.
                        Upd(state.copy(locationFilter = input.locationFilter), emptySet())
                    }
                }
            }

            is Msg.RequestPermissionForNearby -> {
                // Only one permission request can be in flight, so a second tap while
                // InProgressForNearby returns the state untouched.
                if (state.permissionRequestState == State.PermissionRequestState.Idle) {
                    stateWithEffect(
                        state.copy(
                            permissionRequestState = State.PermissionRequestState.InProgressForNearby
                        ),
                        Effects.NotifyParent(Output.ShowLocationPermissions)
                    )
                } else {
                    Upd(state, emptySet())
                }
            }

            is Msg.NearbyGeoLocationChanged -> {
                // A location still loading only raises the spinner flag, and the list is left as
                // it is.
                if (msg.geoLocationLce.isLoading) {
                    Upd(
                        state.copy(
                            nearbyLocationLoading = true
                        ),
                        emptySet()
                    )
                } else {
                    val coordinates = msg.geoLocationLce.content
                    if (coordinates != null) {
                        // With coordinates in hand, the spinner is cleared and the list reloads
                        // with nearby switched on and reapplyNearby false.
                        HomeLocations.setLocationFilter(
                            state.copy(
                                nearbyLocationLoading = false
                            ),
                            state.locationFilter.copy(
                                coordinates = coordinates,
                                isNearBy = true
                            ),
                            refreshingList = false
                        )
                    } else {
                        // No coordinates means the spinner stops and the filter stays as it was,
                        // so nearby remains off.
                        Upd(
                            state.copy(nearbyLocationLoading = false),
                            emptySet()
                        )
                    }
                }
            }

            is Msg.ToggleSearch -> {
                // An active recent search is cleared and reloaded, with reapplyNearby true only
                // while the logo position is unhandled. With no search active, the parent is asked
                // to open search instead.
                val result =
                    if (state.locationFilter.search != null) {
                        HomeLocations.setLocationFilter(
                            state,
                            state.locationFilter.copy(search = null),
                            refreshingList = !state.logoPositionHandled
                        )
                    } else {
                        stateWithEffect(
                            state,
                            Effects.NotifyParent(Output.SearchLocations)
                        )
                    }
                // The analytics values are read from the state before this toggle.
                result.addEffects(
                    setOf(
                        AnalyticsEffects.SendEvent(
                            "home.locations.toggle_search",
                            params = state.let { currentState: State ->
                                mapOf(
                                    "is_open" to (currentState.locationFilter.search == null),
                                    "has_nearby" to currentState.locationFilter.hasNearbyFilter
                                )
                            }, analyticsProvider = ToggleSearchAnalytics
                        )
                    )
                )
            }

            is Msg.ToggleFilterByNearby -> {
                val result =
                    if (!state.locationFilter.hasNearbyFilter) {
                        // Turning nearby on only requests the location. The reload happens later
                        // in NearbyGeoLocationChanged once coordinates arrive.
                        Upd(state, setOf(Effects.GetLastGeoLocation()))
                    } else {
                        // Turning nearby off drops the coordinates together with the flag.
                        HomeLocations.setLocationFilter(
                            state,
                            state.locationFilter.copy(
                                coordinates = null,
                                isNearBy = false
                            ),
                            refreshingList = false
                        )
                    }

                result.addEffects(
                    setOf(
                        AnalyticsEffects.SendEvent(
                            "home.locations.toggle_nearby",
                            params = state.let { currentState: State ->
                                mapOf(
                                    "active" to currentState.locationFilter.hasNearbyFilter,
                                    "is_open" to (currentState.locationFilter.search != null)
                                )
                            }, analyticsProvider = NearbyToggledAnalytics
                        )
                    )
                )
            }

            is Msg.LoadShops -> HomeLocations.handleBootstrappingDone(state)

            is Msg.ShopsLoaded -> {
                when (val result = msg.result) {
                    is Try.Failure -> {
                        val error = result.error

                        Timber.e(error, "Error loading locations")

                        // An unauthorized (401) RetrofitException changes nothing and emits
                        // nothing, so the parent gets no LoadFailed and processing keeps its
                        // value.
                        if (error is RetrofitException && error.response?.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            Upd(state, emptySet())
                        } else {
                            // On failure with a recent search, the search is dropped, the new
                            // filter is saved and the load is retried at once. For example, search
                            // fails, then the retry without search fails, and the second failure
                            // reaches LoadFailed.
                            if (state.locationFilter.search != null) {
                                val newFilter = state.locationFilter.copy(search = null)
                                Upd(
                                    state.copy(locationFilter = newFilter),
                                    setOf<Effekt<HomeLocations.Deps, HomeLocations.Msg>>(
                                        Effects.UpdateLocationFilterInRepo(newFilter),
                                        Effects.LoadShops(newFilter, delayInMs = 0L, logoPositionHandled = state.logoPositionHandled)
                                    )
                                )
                            } else {
                                // Only a failure without a search ends processing and reports the
                                // error to the parent.
                                stateWithEffect(
                                    state.copy(processing = false),
                                    Effects.NotifyParent(Output.LoadFailed(error))
                                )
                            }
                        }
                    }

                    is Try.Success -> {
                        val shops = result.value.shops
                        val message = result.value.message
                        // The logo expression reduces to isFlagship || logoPositionHandled,
                        // so flagship with handled=false gives true. brandShopsCount is the shop
                        // count only under an empty filter: 3 shops gives 3, null shops gives 0,
                        // and a non-empty filter keeps the previous count.
                        Upd(
                            state.copy(
                                processing = false,
                                stateMessage = Text.PlainText(message),
                                locations = shops,
                                logoPositionHandled = state.isFlagship && !state.logoPositionHandled || state.logoPositionHandled,
                                brandShopsCount = if (state.locationFilter.isEmpty()) { shops?.count() ?: 0 } else { state.brandShopsCount }
                            ),
                            mutableSetOf<Effekt<HomeLocations.Deps, HomeLocations.Msg>>(Effects.NotifyParent(Output.LoadedLocations)).apply {
                                // When the logo position is skipped, the parent still gets
                                // LoadedLogoPosition exactly once per cycle, with a null point.
                                // This is read from the pre-update state.
                                if (state.isFlagship && !state.logoPositionHandled) {
                                    add(Effects.NotifyParent(Output.LoadedLogoPosition(null)))
                                }
                            }
                        )
                    }
                }
            }

            is Msg.FirstItemLogoPositionLoaded -> {
                // A point is forwarded only when it is neither skipped nor already handled. Every
                // later point is ignored until ResetLoadedLogoPosition.
                when {
                    state.isFlagship -> Upd(state, emptySet())

                    state.logoPositionHandled -> Upd(state, emptySet())

                    else -> {
                        Timber.d("setLogoPosition '${msg.logoPosition}'")

                        stateWithEffect(
                            state.copy(logoPositionHandled = true),
                            Effects.NotifyParent(Output.LoadedLogoPosition(msg.logoPosition))
                        )
                    }
                }
            }

            is Msg.ResetLoadedLogoPosition -> {
                // Clearing the flag lets the next FirstItemLogoPositionLoaded notify the parent
                // again.
                Upd(
                    state.copy(
                        logoPositionHandled = false
                    ),
                    emptySet()
                )
            }

            is Msg.LookUpAppointment -> {
                Upd(
                    state,
                    setOf<Effekt<HomeLocations.Deps, HomeLocations.Msg>>(
                        Effects.NotifyParent(Output.LookUpAppointment),
                        AnalyticsEffects.SendEvent(
                            "home.locations.lookup",
                            params = state.let { currentState: State ->
                                mapOf(
                                    "nearby" to currentState.locationFilter.hasNearbyFilter
                                )
                            }, analyticsProvider = LookUpAppointmentAnalytics
                        )
                    )
                )
            }

            is Msg.BootstrapResult -> {
                // Adopts the filter from bootstrap and queues the first load with delay 2000L and
                // no forced API refresh.
                stateWithEffect(
                    state.copy(bootstrappingDone = true, locationFilter = msg.result),
                    Effects.LoadShops(
                        msg.result,
                        delayInMs = 2000L,
                        logoPositionHandled = state.logoPositionHandled
                    )
                )
            }

            is Msg.ShowMoreLocations -> {
                Upd(
                    state,
                    setOf<Effekt<HomeLocations.Deps, HomeLocations.Msg>>(
                        Effects.NotifyParent(Output.ShowLocations),
                        AnalyticsEffects.SendEvent(
                            "home.locations.show_more",
                            analyticsProvider = ShowMoreLocationsAnalytics
                        )
                    )
                )
            }

            is Msg.SelectShopForBooking -> {
                stateWithEffect(
                    state, Effects.NotifyParent(Output.SelectShopForBooking(msg.shop))
                )
            }

            is Msg.BootstrappingDone -> Upd(
                state.copy(bootstrappingDone = true),
                emptySet()
            )

            is Msg.FixedShopWidthMeasured -> Upd(
                state.copy(fixedShopWidth = msg.shopWidth),
                emptySet()
            )
        }
    },
    deps,
    savedStateHandle
)
