/*
 * Defines the state, messages, outputs, inputs, effects and dependencies of the map screen in the
 * booking location flow, in model-view-update form, along with one transition that starts
 * minimizing the map. State is written to and read from a Parcel by hand, in a fixed field order.
 * Shops are left out of that Parcel and are rebuilt through ShopsListTransientParceler. Effects
 * run against Deps and report results to two listeners: ParentListener receives Output and
 * GlobalParentListener receives GlobalOutput. They also feed inputs to the location info child
 * screen through its flows. The minimize transition moves an Expanded map into Minimizing and
 * reuses the bounds that were saved when the map was expanded.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.privovik.common.event.Event
import com.privovik.common.trymonad.Lce
import com.privovik.features.permissions.PermissionsManager
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.common.LatLonBounds
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.ShopsListTransientParceler
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object BookingMap {

    /**
     * State
     * */

    // TODO: add map configuration to state:
    // Light Mode / Dark Mode, map color scheme or smth like that
    data class State(
        val uid: String, // uniqueId
        val args: BookingMapArgs,
        val appearanceState: AppearanceState,
        val shops: List<Shop> = emptyList(),
        val focusedShop: Shop? = null,
        val focusedGeoLocation: Event<LatLon>? = null,
        val geoLocationFetchIsInProgress: Boolean = false,
        val showCurrentLocation: Boolean = false,
        val searchThisAreaState: SearchThisAreaState,
        val permissionRequestState: PermissionRequestState = PermissionRequestState.Idle
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                // Reads fields in exactly the order writeToParcel writes them, so a change to
                // either method must be mirrored in the other. The !! reads throw if a required
                // field comes back null.
                override fun createFromParcel(parcel: Parcel): State {
                    return with(parcel) {
                        State(
                            uid = readString()!!,
                            args = readParcelable(State::class.java.classLoader)!!,
                            appearanceState = readParcelable(State::class.java.classLoader)!!,
                            // shops are not written to the parcel
                            shops = ShopsListTransientParceler.create(parcel),
                            focusedShop = if (readInt() == 0) {
                                // A 0 flag means writeToParcel found no focused shop. Any other
                                // value means the shop's fields follow inline and Shop.CREATOR
                                // reads them.
                                null
                            } else {
                                Shop.CREATOR.createFromParcel(parcel)
                            },
                            focusedGeoLocation = readParcelable(State::class.java.classLoader),
                            geoLocationFetchIsInProgress = readInt() != 0,
                            showCurrentLocation = readInt() != 0,
                            searchThisAreaState = readParcelable(State::class.java.classLoader)!!,
                            permissionRequestState = readParcelable(State::class.java.classLoader)!!
                        )
                    }
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0, meaning the Parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes uid, args and appearanceState, then the focused shop, then the remaining fields.
         * No shop list is written, and createFromParcel must consume these fields in the same
         * sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
            writeString(uid)
            writeParcelable(args, flags)
            writeParcelable(appearanceState, flags)

            // The shop is written inline behind a presence flag instead of through
            // writeParcelable. For example, a focused shop produces the int 1 followed by that
            // shop's own fields, while a missing one produces only 0.
            if (focusedShop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                focusedShop.writeToParcel(this, flags)
            }

            writeParcelable(focusedGeoLocation, flags)

            // Booleans are stored as 1 or 0, and createFromParcel turns them back with != 0.
            writeInt(if (geoLocationFetchIsInProgress) 1 else 0)
            writeInt(if (showCurrentLocation) 1 else 0)
            writeParcelable(searchThisAreaState, flags)
            writeParcelable(permissionRequestState, flags)
            Unit
        }

        /**
         * The expanding states and Expanded keep minimizedMapBoundsInWindow so the map can later
         * return to its small spot. minimize copies that value from Expanded into the Event
         * carried by Minimizing.
         */
        sealed class AppearanceState : Parcelable {

            // Initial state
            @Parcelize
            object Minimized : AppearanceState()

            // Triggered by minimized map click
            @Parcelize
            data class ExpandingRequested(val minimizedMapBoundsInWindow: MapBounds) : AppearanceState()

            // Start expanding animation in next tick
            // Must be called once
            // TODO: think on how to move it to global state or not, so
            //  main.expandMapInNewParent(...) will be called in global/main listener
            //  but one time only even if there are sub views
            @Parcelize
            data class Expanding(
                val minimizedMapBoundsInWindow: MapBounds,
                val expandMap: Event<ViewGroup> // Token
            ) : AppearanceState()

            // Map has been reparented to the new parent
            @Parcelize
            data class Expanded(val minimizedMapBoundsInWindow: MapBounds) : AppearanceState()

            // Triggered by Back Key press or trail down action

            // Start minimizing animation in the next tick
            // Must be called once
            @Parcelize
            data class Minimizing(val minimizeMap: Event<MapBounds>) : AppearanceState()

            // Triggered after minimizeMap callback

            // Map is being slid down
            @Parcelize
            object SlidingDown : AppearanceState()

            // Start, when slide down has been finished
            // Must be called once
            @Parcelize
            object PreloadingSnapshotsRequested : AppearanceState()

            @Parcelize
            data class PreloadingSnapshots(val preloadSnapshots: Event<ViewGroup>) : AppearanceState()
        }

        /**
         * State starts at Idle unless another value is given.
         */
        sealed class PermissionRequestState : Parcelable {

            @Parcelize
            object Idle : PermissionRequestState()

            @Parcelize
            object InProgress : PermissionRequestState()

        }
    }

    sealed class SearchThisAreaState : Parcelable {
        // Each SearchThisAreaState is a new unique instance for the selected area on the map and
        // can provide visible map region bounds to perform a search of shops

        sealed class Visible : SearchThisAreaState() {
            abstract val mapLocation: LatLon
            abstract fun isSearching(): Boolean

            /**
             * Delegates to isSearching, so it is false for Idle and true for Processing.
             */
            val processing: Boolean get() = isSearching()

            // Area is selected
            @Parcelize
            data class Idle(override val mapLocation: LatLon) : Visible() {
                override fun isSearching(): Boolean = false
            }

            // Shops search
            @Parcelize
            data class Processing(
                override val mapLocation: LatLon,
                val currentlyVisibleRegion: LatLonBounds
            ) : Visible() {
                override fun isSearching(): Boolean = true
            }

        }

        // If map moved outside of selected area
        @Parcelize
        object Hidden : SearchThisAreaState()

        /**
         * minimize switches to this value whenever it leaves Expanded.
         */
        @Parcelize
        object HiddenAlways : SearchThisAreaState()
    }

    /**
     * Msg
     * */

    sealed class Msg {
        // TODO: handle global permission results for expand action handled by parent globally

        internal data class HandleInput(val input: Input) : Msg()

        /**
         * Carries the small map's bounds in the window. Those bounds travel through the expanding
         * appearance states until minimize reads them back.
         */
        internal data class OnMapClicked(val mapBoundsInWindow: MapBounds) : Msg()

        object OnMapMoveFinished : Msg()

        object OnSnapshotsPreloaded : Msg()

        object OnMapExpanded : Msg()

        object OnMapMinimized : Msg()

        internal object OnBackClicked : Msg()

        data class OnMapPositionChanged(val coordinates: LatLon) : Msg()

        data class FocusOnShop(val shop: Shop) : Msg()

        internal data class OnShopsChanged(val shops: Lce<List<Shop>>) : Msg()

        internal data class OnSearchThisAreaClicked(val visibleRegion: LatLonBounds) : Msg()

        internal object OnFocusOnUserLocationClicked : Msg()

        internal data class UserGeoLocationChanged(val geoLocationLce: Lce<LatLon>) : Msg()

        internal object RequestPermissionForFocusOnUser : Msg()

        internal data class HandleLocationInfoOutput(val output: BookingMapLocationInfo.Output) :
            Msg()
    }

    /**
     * Output
     * */

    sealed class Output {
        /**
         * Delivered to ParentListener.onOutput through the NotifyParent effect.
         */
        data class OnLocationSelected(val shop: Shop) : Output()

        object LocationFilterReset: Output()
    }

    /**
     * Delivered to GlobalParentListener.onGlobalOutput through the NotifyGlobalParent effect,
     * separate from Output.
     */
    sealed class GlobalOutput {
        // internal
        data class ChangeFragmentContainerToExpandMap(val mapUid: String) : GlobalOutput()

        // general
        object ShowLocationPermissions : GlobalOutput()
    }

    /**
     * Input
     * */

    sealed class Input {
        /**
         * Emitted through the Inputs shared flow and consumed by the subscription that
         * SubscribeToInputs starts.
         */
        data class ExpandMapInNewParent(val mapUid: String, val newParentView: ViewGroup): Input()
        object CheckPermissions: Input()
    }

    /**
     * Effects
     * */

    class Effects {

        /**
         * Suspends for delayInMs before notifying the parent. With the default of 0, delay returns
         * at once and the output is sent right away.
         */
        data class NotifyParent(val output: Output, val delayInMs: Long = 0L) :
            Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
                delay(delayInMs)
                deps.parentListener.onOutput(output)
            })

        object SubscribeToShopsUpdate :
            Effekt<Deps, Msg> by Effekt({ deps: Deps -> ShopsUpdateEffect(deps) })

        // TODO: pass global permissions result?
        // TODO: move to global?
        data class GetLastGeoLocation(val shouldRequestForPermission: Boolean = true) :
            Effekt<Deps, Msg> by Effekt({ deps: Deps ->
                deps.getLastGeoLocation(shouldRequestForPermission)
            })

        data class LoadShops(val locationFilter: LocationFilter) :
            Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
                deps.loadShops(locationFilter)
            })

        /**
         * The SubscribeToInputs effect turns the shared Inputs flow into messages for this screen.
         */
        object SubscribeToInputs :
            Effekt<Deps, Msg> by Effekt({ deps: Deps -> subscribeToInputs(deps) })

        /**
         * The SubscribeToLocationInfoOutputs effect listens to the location info child's outputs,
         * which this screen handles through HandleLocationInfoOutput.
         */
        object SubscribeToLocationInfoOutputs :
            Effekt<Deps, Msg> by Effekt({ deps: Deps -> subscribeToLocationInfoOutputs(deps) })

        /**
         * Pushes the shop to the location info child through its inputs flow. A null shop clears
         * the child.
         */
        data class ChangeShopInLocationInfoChildScreen(val shop: Shop?) :
            Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
                deps.locationInfoInputs.emit(shop?.let { BookingMapLocationInfo.Input.ChangeShop(it) } ?: BookingMapLocationInfo.Input.ClearShop)
            })

        /**
         * Passes the output unchanged to the global listener, with no delay option, unlike
         * NotifyParent.
         */
        data class NotifyGlobalParent(val output: GlobalOutput) :
            Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
                deps.globalParentListener.onGlobalOutput(output)
            })

        /**
         * Shows the toast's message through the app's error display.
         */
        data class NotifyParentWithToast(val toast: ParentToast) :
            Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
                deps.errorShower.showError(Text.PlainText(toast.message))
            })
    }

    /**
     * NotifyParentWithToast passes only the message, as plain text, to the error display.
     */
    data class ParentToast(val message: String, val type: Type) {
        enum class Type { ERROR }
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    interface GlobalParentListener {
        fun onGlobalOutput(output: GlobalOutput)
    }

    /**
     * Deps
     * */

    class Deps @Inject constructor(
        val args: BookingMapArgs,
        router: Router,
        val inputs: Inputs,
        val parentListener: ParentListener,
        val globalParentListener: GlobalParentListener,
        // TODO: replace with global inputs/outputs?
        val chooseLocationShops: BookingChooseLocation.ChooseLocationShops,

        val geoLocationProvider: GeoLocationProvider,
        val permissionManager: PermissionsManager,
        val shopsRepository: ShopsRepository,

        val locationInfoInputs: BookingMapLocationInfo.Inputs,
        val locationInfoOutputs: BookingMapLocationInfo.Outputs,
        val errorShower: CanShowError,
    ) {
        /**
         * Returns the same permissionManager instance, so both names point to one object.
         */
        val permissionsManager get() = permissionManager
    }

    /**
     * Inputs
     * */

    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    /**
     * Transitions
     * */

    fun minimize(state: State): Upd<State, Msg, Deps> {
        /**
         * Acts only on Expanded. Every other appearance state returns the state unchanged with no
         * effects, so a second call while already Minimizing does nothing. The search-this-area
         * control becomes HiddenAlways.
         */
        return when (state.appearanceState) {
            is State.AppearanceState.Expanded -> {
                Upd(
                    state.copy(
                        appearanceState = State.AppearanceState.Minimizing(
                            minimizeMap = Event(state.appearanceState.minimizedMapBoundsInWindow)
                        ),
                        searchThisAreaState = SearchThisAreaState.HiddenAlways,
                        focusedGeoLocation = when (state.args) {
                            is BookingMapArgs.AllShops -> {
                                state.focusedGeoLocation // TODO: FIXME!!! Do not get focused along with the map?
                            }

                            is BookingMapArgs.JustOneShop -> {
                                // For JustOneShop the map refocuses on that shop: a shop at (10.0,
                                // 20.0) yields Event((10.0, 20.0)). A shop without coordinates
                                // leaves focusedGeoLocation null.
                                state.args.shop.latLon?.let { shopLatLon ->
                                    Event(shopLatLon)
                                }
                            }
                        }
                    ),
                    emptySet()
                )
            }

            else -> Upd(state, emptySet())
        }
    }
}

