/*
 * Reduces booking-map messages into a new state plus a set of effects in an MVU loop. initialUpd
 * and the second constructor lambda both attach the same three subscriptions, which feed shop
 * lists, inputs and location-info outputs back in as messages. The appearance state moves step by
 * step: a minimized map asks the global parent for a new container, and the parent answers with
 * ExpandMapInNewParent carrying the map's uid. OnMapExpanded then completes the expansion, and a
 * similar path preloads snapshots. The search-this-area button goes from hidden to visible to
 * processing and back. After each message a shared step tells the location-info child which shop
 * to show.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import com.privovik.common.event.Event
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.trymonad.fold as foldLce
import com.privovik.common.utils.AssertionException
import com.privovik.features.permissions.PermissionState
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.addEffects
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo
import com.privovik.squire.screens.permissions.FlagshipPermission
import java.util.UUID
import javax.inject.Inject
import com.privovik.common.logging.Logger

/**
 * View model for [BookingMap].
 */
class BookingMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingMap.Deps,
) : EffektViewModel<BookingMap.State, BookingMap.Msg, BookingMap.Deps>(
    initialUpd(deps),
    {
        /**
         * Builds an update from an already existing state by attaching the same three
         * subscriptions that initialUpd starts. The message streams are therefore subscribed to
         * whichever of the two paths provides the starting state.
         */
        it.stateWithEffects(
            setOf<Effekt<BookingMap.Deps, BookingMap.Msg>>(
                BookingMap.Effects.SubscribeToShopsUpdate,
                BookingMap.Effects.SubscribeToInputs,
                BookingMap.Effects.SubscribeToLocationInfoOutputs,
            ),
        )
    },
    { msg, state ->
        when (msg) {
            is BookingMap.Msg.HandleInput -> {
                when (val input = msg.input) {

                    is BookingMap.Input.CheckPermissions -> {
                        // A CheckPermissions input matters only while a request raised by
                        // RequestPermissionForFocusOnUser is pending. In Idle it changes nothing,
                        // so repeated checks do no harm.
                        when (state.permissionRequestState) {
                            BookingMap.State.PermissionRequestState.Idle -> Upd(state, emptySet())
                            // Resetting to Idle lets a later RequestPermissionForFocusOnUser raise
                            // a new request. The fetch passes shouldRequestForPermission = false,
                            // while OnFocusOnUserLocationClicked uses the effect's default.
                            BookingMap.State.PermissionRequestState.InProgress -> {
                                // Permission request finished, fetch last geo location
                                state
                                    .copy(permissionRequestState = BookingMap.State.PermissionRequestState.Idle)
                                    .stateWithEffect(
                                        BookingMap.Effects.GetLastGeoLocation(shouldRequestForPermission = false),
                                    )
                            }
                        }
                    }

                    is BookingMap.Input.ExpandMapInNewParent -> {
                        // Each view model gets a random uid in initialUpd and sends it with
                        // ChangeFragmentContainerToExpandMap. An ExpandMapInNewParent that carries
                        // another map's uid is therefore dropped here without a state change.
                        if (state.uid != input.mapUid) {
                            Upd(state, emptySet())
                            // Irrelevant event
                        } else {
                            val appearanceState = state.appearanceState
                            // A new parent is expected only after this map asked for one, either
                            // by a click (ExpandingRequested) or by a finished move
                            // (PreloadingSnapshotsRequested). Any other appearance logs an
                            // assertion error and keeps the state.
                            if (appearanceState !is BookingMap.State.AppearanceState.ExpandingRequested &&
                                appearanceState !is BookingMap.State.AppearanceState.PreloadingSnapshotsRequested
                            ) {
                                Logger.error(AssertionException("Failed requirement"))
                                Upd(state, emptySet())
                            } else {
                                val newParentView: ViewGroup = input.newParentView
                                // Because of the check above, the else branch here can only be
                                // PreloadingSnapshotsRequested.
                                when (appearanceState) {
                                    is BookingMap.State.AppearanceState.ExpandingRequested -> {
                                        // The bounds captured when the minimized map was clicked
                                        // are carried into Expanding and later into Expanded. A
                                        // JustOneShop map opens focused on its shop, with
                                        // search-this-area HiddenAlways. An AllShops map opens
                                        // with no focus and keeps the button Hidden until the map
                                        // is moved.
                                        Upd(
                                            state
                                                .copy(
                                                    appearanceState = BookingMap.State.AppearanceState.Expanding(
                                                        minimizedMapBoundsInWindow = appearanceState.minimizedMapBoundsInWindow,
                                                        expandMap = Event(newParentView),
                                                    ),
                                                    focusedShop = when (state.args) {
                                                        is BookingMapArgs.AllShops -> null
                                                        is BookingMapArgs.JustOneShop -> state.args.shop
                                                    },
                                                    searchThisAreaState = when (state.args) {
                                                        is BookingMapArgs.AllShops -> BookingMap.SearchThisAreaState.Hidden
                                                        is BookingMapArgs.JustOneShop -> BookingMap.SearchThisAreaState.HiddenAlways
                                                    },
                                                ),
                                            emptySet(),
                                        )
                                    }
                                    else -> {
                                        // For preloading, the new parent is handed over in
                                        // PreloadingSnapshots, and the state returns to Minimized
                                        // once OnSnapshotsPreloaded arrives.
                                        Upd(
                                            state
                                                .copy(
                                                    appearanceState = BookingMap.State.AppearanceState.PreloadingSnapshots(
                                                        preloadSnapshots = Event(newParentView),
                                                    ),
                                                ),
                                            emptySet(),
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }

            is BookingMap.Msg.OnMapClicked -> {
                // A click starts expansion only from Minimized. In Expanded it clears the focused
                // shop, which the post-step then passes to the location-info child as null. During
                // transitions clicks are ignored.
                when (state.appearanceState) {
                    is BookingMap.State.AppearanceState.Minimized -> {
                        // The click's window bounds are kept in ExpandingRequested, and the global
                        // parent is asked to switch containers. The request names this map's uid
                        // so that the answer can be matched.
                        state
                            .copy(
                                appearanceState = BookingMap.State.AppearanceState.ExpandingRequested(
                                    minimizedMapBoundsInWindow = msg.mapBoundsInWindow,
                                ),
                            )
                            .stateWithEffect(
                                BookingMap.Effects.NotifyGlobalParent(
                                    BookingMap.GlobalOutput.ChangeFragmentContainerToExpandMap(
                                        mapUid = state.uid,
                                    ),
                                ),
                            )
                    }
                    is BookingMap.State.AppearanceState.Expanded -> {
                        Upd(state.copy(focusedShop = null), emptySet())
                    }
                    else -> {
                        Upd(state, emptySet())
                    }
                }
            }

            is BookingMap.Msg.OnMapMoveFinished -> {
                // A finished move on the minimized map starts the snapshot preload path. It sends
                // the same global output as a click, and ExpandMapInNewParent later tells the two
                // apart by the appearance state it finds.
                when (state.appearanceState) {
                    is BookingMap.State.AppearanceState.Minimized -> {
                        state
                            .copy(
                                appearanceState = BookingMap.State.AppearanceState.PreloadingSnapshotsRequested,
                            )
                            .stateWithEffect(
                                BookingMap.Effects.NotifyGlobalParent(
                                    BookingMap.GlobalOutput.ChangeFragmentContainerToExpandMap(
                                        mapUid = state.uid,
                                    ),
                                ),
                            )
                    }

                    else -> {
                        Upd(state, emptySet())
                    }
                }
            }

            is BookingMap.Msg.OnSnapshotsPreloaded -> {
                // Preload notices that arrive late or repeated, outside PreloadingSnapshots, are
                // ignored.
                when (state.appearanceState) {
                    is BookingMap.State.AppearanceState.PreloadingSnapshots -> {
                        Upd(
                            state.copy(
                                appearanceState = BookingMap.State.AppearanceState.Minimized,
                            ),
                            emptySet(),
                        )
                    }
                    else -> {
                        Upd(state, emptySet())
                    }
                }
            }

            is BookingMap.Msg.OnMapExpanded -> {
                val newAppearanceState = state.appearanceState
                // OnMapExpanded must follow Expanding, since only Expanding holds the bounds
                // copied into Expanded. Otherwise it logs an assertion error and keeps the state.
                if (newAppearanceState !is BookingMap.State.AppearanceState.Expanding) {
                    Logger.error(AssertionException("Failed requirement"))
                    Upd(state, emptySet())
                } else {
                    Upd(
                        state.copy(
                            appearanceState = BookingMap.State.AppearanceState.Expanded(
                                minimizedMapBoundsInWindow = newAppearanceState.minimizedMapBoundsInWindow,
                            ),
                        ),
                        emptySet(),
                    )
                }
            }

            is BookingMap.Msg.OnMapMinimized -> {
                // OnMapMinimized is accepted only while Minimizing. Any other appearance logs an
                // assertion error and leaves the state as is.
                if (state.appearanceState !is BookingMap.State.AppearanceState.Minimizing) {
                    Logger.error(AssertionException("Failed requirement"))
                    Upd(state, emptySet())
                } else {
                    Upd(
                        state.copy(
                            appearanceState = BookingMap.State.AppearanceState.Minimized,
                        ),
                        emptySet(),
                    )
                }
            }

            is BookingMap.Msg.OnBackClicked -> {
                // Back handling is delegated to BookingMap.minimize, which is also used when an
                // AllShops map reports a selected location.
                BookingMap.minimize(state)
            }

            is BookingMap.Msg.OnMapPositionChanged -> {
                // Map movement drives the search-this-area button. HiddenAlways never shows it.
                // Hidden and Visible.Idle move to Visible.Idle with the latest coordinates.
                // Processing ignores moves, so the running search keeps its stored location.
                when (val stt = state.searchThisAreaState) {
                    is BookingMap.SearchThisAreaState.HiddenAlways -> {
                        Upd(state, emptySet())
                    }
                    is BookingMap.SearchThisAreaState.Hidden -> {
                        Upd(
                            state
                                .copy(
                                    searchThisAreaState = BookingMap.SearchThisAreaState.Visible.Idle(
                                        mapLocation = msg.coordinates,
                                    ),
                                ),
                            emptySet(),
                        )
                    }
                    is BookingMap.SearchThisAreaState.Visible -> {
                        when (stt) {
                            is BookingMap.SearchThisAreaState.Visible.Idle -> {
                                Upd(
                                    state
                                        .copy(
                                            searchThisAreaState = BookingMap.SearchThisAreaState.Visible.Idle(
                                                mapLocation = msg.coordinates,
                                            ),
                                        ),
                                    emptySet(),
                                )
                            }
                            is BookingMap.SearchThisAreaState.Visible.Processing -> {
                                Upd(state, emptySet())
                            }
                        }
                    }
                }
            }

            is BookingMap.Msg.FocusOnShop -> {
                // Focus is set as given. The post-step forwards it to the location-info child only
                // if the map is Expanded and the shop changed.
                Upd(
                    state
                        .copy(focusedShop = msg.shop),
                    emptySet(),
                )
            }

            is BookingMap.Msg.OnShopsChanged -> {
                val shopsLce = msg.shops
                // A shop list with an error leaves the state unchanged, including the old shops
                // and focus. A list with no error but with null content is treated as empty.
                if (shopsLce.error == null) {
                    val contentShops: List<Shop> = shopsLce.content.orEmpty()
                    // Focus is looked up again by id in the new list, so the focused shop is
                    // replaced by its new instance or becomes null. For example, a focus on id 7
                    // with a new list holding ids 3 and 5 ends with no focus.
                    val newState = state.copy(
                        shops = contentShops,
                        focusedShop = contentShops.firstOrNull { it.id == state.focusedShop?.id },
                    )
                    // Any shop update hides a visible button. Only Processing, which is set when
                    // this map started the search, also decides the focus.
                    when (val stt = state.searchThisAreaState) {
                        is BookingMap.SearchThisAreaState.Hidden -> {
                            Upd(newState, emptySet())
                        }
                        is BookingMap.SearchThisAreaState.HiddenAlways -> {
                            Upd(newState, emptySet())
                        }
                        is BookingMap.SearchThisAreaState.Visible.Idle -> {
                            Upd(
                                newState
                                    .copy(searchThisAreaState = BookingMap.SearchThisAreaState.Hidden),
                                emptySet(),
                            )
                        }
                        is BookingMap.SearchThisAreaState.Visible.Processing -> {
                            // This repeats the id lookup already done for newState, giving the
                            // same shop or null.
                            val shop: Shop? = newState.shops.firstOrNull {
                                it.id == state.focusedShop?.id
                            }

                            val shopLatLon = shop?.latLon
                            // The region is the one stored in Processing when the search was
                            // clicked, not the map's current view.
                            val region = stt.currentlyVisibleRegion
                            // The longitude range wraps around the antimeridian when west > east
                            val isInsideRegion = shopLatLon != null &&
                                region.southwest.latitude <= shopLatLon.latitude &&
                                shopLatLon.latitude <= region.northeast.latitude &&
                                (
                                    if (region.southwest.longitude <= region.northeast.longitude) {
                                        // Normal case: with southwest 10 and northeast 20,
                                        // longitude 15 passes both bounds and counts as inside.
                                        region.southwest.longitude <= shopLatLon.longitude &&
                                            shopLatLon.longitude <= region.northeast.longitude
                                    } else {
                                        // Wrapped case: with southwest 170 and northeast -170,
                                        // longitude 175 passes the first test and -175 passes the
                                        // second. Longitude 0 fails both and counts as outside.
                                        region.southwest.longitude <= shopLatLon.longitude ||
                                            shopLatLon.longitude <= region.northeast.longitude
                                    }
                                    )

                            // A focused shop that is still in view after the reload stays focused.
                            // A shop that is gone, was never focused, or lies outside the stored
                            // region loses focus. Both branches hide the button again.
                            if (isInsideRegion) {
                                Upd(
                                    newState
                                        .copy(
                                            focusedShop = shop,
                                            searchThisAreaState = BookingMap.SearchThisAreaState.Hidden,
                                        ),
                                    emptySet(),
                                )
                            } else {
                                Upd(
                                    newState
                                        .copy(
                                            focusedShop = null,
                                            searchThisAreaState = BookingMap.SearchThisAreaState.Hidden,
                                        ),
                                    emptySet(),
                                )
                            }
                        }
                    }
                } else {
                    Upd(state, emptySet())
                }
            }

            is BookingMap.Msg.OnSearchThisAreaClicked -> {
                val newSearchThisAreaState = state.searchThisAreaState
                // A click is valid only while the button is Visible.Idle. Hidden, HiddenAlways and
                // an already running Processing each log an assertion error, so a double click
                // starts only one load.
                if (newSearchThisAreaState !is BookingMap.SearchThisAreaState.Visible) {
                    Logger.error(AssertionException("Failed requirement"))
                    Upd(state, emptySet())
                } else if (newSearchThisAreaState !is BookingMap.SearchThisAreaState.Visible.Idle) {
                    Logger.error(AssertionException("Failed requirement"))
                    Upd(state, emptySet())
                } else {
                    // Focus is kept and the visible region is stored so the reload can later
                    // decide whether the old focused shop is still in view. The parent is told its
                    // location filter was reset because the search now uses the map location.
                    Upd(
                        state
                            .copy(
                                searchThisAreaState = BookingMap.SearchThisAreaState.Visible.Processing(
                                    mapLocation = newSearchThisAreaState.mapLocation,
                                    currentlyVisibleRegion = msg.visibleRegion,
                                ),
                            ),
                        setOf<Effekt<BookingMap.Deps, BookingMap.Msg>>(
                            BookingMap.Effects.LoadShops(
                                LocationFilter(
                                    coordinates = newSearchThisAreaState.mapLocation,
                                ),
                            ),
                            BookingMap.Effects.NotifyParent(
                                BookingMap.Output.LocationFilterReset,
                            ),
                        ),
                    )
                }
            }

            is BookingMap.Msg.OnFocusOnUserLocationClicked -> {
                // Without the permission the fetch waits for the request, so nothing is in
                // progress yet.
                state
                    .copy(
                        geoLocationFetchIsInProgress = deps.permissionsManager
                            .getPermissionState(FlagshipPermission.LOCATION) == PermissionState.GRANTED,
                    )
                    .stateWithEffect(BookingMap.Effects.GetLastGeoLocation())
            }

            is BookingMap.Msg.UserGeoLocationChanged -> {
                // Location results are split into error, content and loading. Only a fetch marked
                // in progress, by OnFocusOnUserLocationClicked or by the initial state, produces a
                // toast or a camera move.
                msg.geoLocationLce.foldLce(
                    onError = { error ->
                        if (state.geoLocationFetchIsInProgress) {
                            // The error's message is shown as an error toast.
                            val message = error.message.orEmpty()
                            // Clearing the flag means that a later error or result from the same
                            // stream no longer shows a toast or moves the focus.
                            state
                                .copy(geoLocationFetchIsInProgress = false)
                                .stateWithEffect(
                                    BookingMap.Effects.NotifyParentWithToast(
                                        toast = BookingMap.ParentToast(
                                            message = message,
                                            type = BookingMap.ParentToast.Type.ERROR,
                                        ),
                                    ),
                                )
                        } else {
                            // Errors that arrive with no fetch in progress are dropped without any
                            // effect.
                            Upd(state, emptySet())
                        }
                    },
                    onContent = { userLocation ->
                        val newState = state
                            .copy(
                                showCurrentLocation = true,
                                geoLocationFetchIsInProgress = false,
                            )
                        if (state.geoLocationFetchIsInProgress) {
                            // focusedGeoLocation is set, wrapped in an Event, only for a fetch in
                            // progress. Other location updates only turn on showCurrentLocation.
                            // Both branches clear the flag, so the next update is passive.
                            Upd(newState.copy(focusedGeoLocation = Event(userLocation)), emptySet())
                        } else {
                            Upd(newState, emptySet())
                        }
                    },
                    onLoading = {
                        Upd(state, emptySet())
                    },
                )
            }

            is BookingMap.Msg.HandleLocationInfoOutput -> {
                // Location-info outputs are acted on only while Expanded. Outputs that arrive
                // during transitions or while minimized are dropped.
                when (state.appearanceState) {
                    is BookingMap.State.AppearanceState.Expanded -> {
                        when (msg.output) {
                            is BookingMapLocationInfo.Output.OnLocationSelected -> {
                                when (state.args) {
                                    is BookingMapArgs.AllShops -> {
                                        // For AllShops the map is minimized through
                                        // BookingMap.minimize. The selected shop is then sent to
                                        // the parent with a 400 ms delay, added to that update's
                                        // effects.
                                        BookingMap.minimize(state).addEffects(
                                            setOf(
                                                BookingMap.Effects.NotifyParent(
                                                    output = BookingMap.Output.OnLocationSelected(
                                                        shop = msg.output.shop,
                                                    ),
                                                    delayInMs = 400L,
                                                ),
                                            ),
                                        )
                                    }
                                    else -> {
                                        // For JustOneShop the map switches to SlidingDown instead
                                        // of minimizing, and the parent gets the shop with no
                                        // delay.
                                        Upd(
                                            state
                                                .copy(
                                                    appearanceState = BookingMap.State.AppearanceState.SlidingDown,
                                                ),
                                            setOf(
                                                BookingMap.Effects.NotifyParent(
                                                    output = BookingMap.Output.OnLocationSelected(
                                                        shop = msg.output.shop,
                                                    ),
                                                    delayInMs = 0L,
                                                ),
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        Upd(state, emptySet())
                    }
                }
            }

            is BookingMap.Msg.RequestPermissionForFocusOnUser -> {
                // Only one permission request runs at a time. InProgress is set here and cleared
                // by the CheckPermissions input, which then fetches the location.
                if (state.permissionRequestState == BookingMap.State.PermissionRequestState.Idle) {
                    state
                        .copy(permissionRequestState = BookingMap.State.PermissionRequestState.InProgress)
                        .stateWithEffect(
                            BookingMap.Effects.NotifyGlobalParent(BookingMap.GlobalOutput.ShowLocationPermissions),
                        )
                } else {
                    Upd(state, emptySet())
                }
            }

        }.run {
            // Select focused shop in location info child when needed
            val effects: Set<Effekt<BookingMap.Deps, BookingMap.Msg>> = when {
                // Inside run, this.state is the new state and the unqualified state is the lambda
                // parameter holding the old one. While the map is Expanded after the update, the
                // child gets the new focus whenever it changed or the map has just become
                // Expanded. For example, going from Expanding to Expanded for a JustOneShop map
                // sends that shop.
                this.state.appearanceState is BookingMap.State.AppearanceState.Expanded -> {
                    if (
                        (state.focusedShop != this.state.focusedShop) ||
                        state.appearanceState !is BookingMap.State.AppearanceState.Expanded
                    ) {
                        setOf(
                            BookingMap.Effects.ChangeShopInLocationInfoChildScreen(this.state.focusedShop),
                        )
                    } else {
                        emptySet()
                    }
                }
                // When the map leaves Expanded, for instance on its way to minimizing after back,
                // the child's shop is cleared with null.
                state.appearanceState is BookingMap.State.AppearanceState.Expanded -> {
                    setOf(
                        BookingMap.Effects.ChangeShopInLocationInfoChildScreen(null),
                    )
                }
                else -> {
                    emptySet()
                }
            }
            // These effects are added alongside the ones the branch above chose.
            this.addEffects(effects)
        }
    },
    deps,
    savedStateHandle,
) {

    companion object {

        /**
         * Builds the first update from deps alone. The uid is a random UUID string, used to match
         * expansion answers from the global parent. geoLocationFetchIsInProgress starts true when
         * location permission is already granted, so the first location result moves the camera.
         * Otherwise it waits for OnFocusOnUserLocationClicked.
         */
        private fun initialUpd(appDeps: BookingMap.Deps): Upd<BookingMap.State, BookingMap.Msg, BookingMap.Deps> {
            val args = appDeps.args
            val permissionsManager = appDeps.permissionsManager

            return Upd(
                BookingMap.State(
                    uid = UUID.randomUUID().toString(),
                    args = args,
                    appearanceState = BookingMap.State.AppearanceState.Minimized,
                    geoLocationFetchIsInProgress = permissionsManager
                        .getPermissionState(FlagshipPermission.LOCATION) == PermissionState.GRANTED,
                    searchThisAreaState = when (args) {
                        is BookingMapArgs.AllShops -> {
                            // AllShops maps can show the search-this-area button after a move,
                            // while JustOneShop maps never show it. This matches the states set
                            // when the map expands.
                            BookingMap.SearchThisAreaState.Hidden
                        }
                        is BookingMapArgs.JustOneShop -> {
                            BookingMap.SearchThisAreaState.HiddenAlways
                        }
                    },
                ),
                setOf<Effekt<BookingMap.Deps, BookingMap.Msg>>(
                    BookingMap.Effects.SubscribeToShopsUpdate,
                    BookingMap.Effects.SubscribeToInputs,
                    BookingMap.Effects.SubscribeToLocationInfoOutputs,
                ),
            )
        }

    }

}
