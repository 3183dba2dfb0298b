/*
 * Defines the barber-choosing step of a booking flow as a set of MVU-style types. Deps bundles the
 * injected collaborators, State is a parcelable snapshot of the screen, and Msg and Input feed
 * updates. Output reports a choice to a ParentListener. Effects turn Deps into message streams:
 * LoadBarbers wraps repository results as BarbersLoaded, ListenForInputs relays external Input
 * events, and NotifyParent calls the parent after an optional delay.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.common.trymonad.Lce
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import com.github.terrakok.cicerone.Router
import android.os.SystemClock
import javax.inject.Inject

object BookingChooseBarberSelection {

    /**
     * Built by BookingChooseBarberSelectionDepsFactory from a Toothpick scope. overlayRouter is
     * the Router bound under the BookingOverlay qualifier, which is separate from the unqualified
     * router.
     */
    class Deps @Inject constructor(
        val args: BookingChooseBarberSelectionArgs,
        val router: Router,
        @BookingOverlay val overlayRouter: Router,
        val barbersRepository: BarbersRepository,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val parentListener: ParentListener,
        val inputs: Inputs,
        val toolbarInputs: BookingFlow.ToolbarInputs,
        val currentScreenInput: CurrentScreenInput
    )

    /**
     * Only primary-constructor properties are written to the Parcel, and barbers is written
     * through BarbersListTransientParceler rather than default list parceling.
     */
    @Parcelize
    data class State constructor(
        val shop: Shop,
        val barbers: @WriteWith<BarbersListTransientParceler> List<Barber>?,
        val barbersLoading: Loading,
        val unlockedBarberIds: Set<String>,
        val selectionState: SelectionState,
        val forbidAnyProfessional: Boolean
    ) : Parcelable {

        /**
         * Declared in the class body, so it is not parcelled but recomputed on every construction
         * or copy. Example: forbidAnyProfessional = false with shop.allowBookWithAnyBarber = true
         * gives true; if either flag blocks it, the result is false.
         */
        val anyProfessionalAllowed: Boolean =
            !forbidAnyProfessional && shop.allowBookWithAnyBarber

        sealed class SelectionState : Parcelable {

            @Parcelize
            object Nothing : SelectionState()

            @Parcelize
            object AnyBarber : SelectionState()

            /**
             * Holds only the barber id, not the Barber, so the selection is parcelled
             * independently of the barbers list.
             */
            @Parcelize
            data class BarberItem(val barberId: String) : SelectionState()

        }

        enum class Loading {
            NONE,
            BLOCKING,
            NON_BLOCKING
        }

    }

    sealed class Input {
        data class OnBarberUnlocked constructor(val barberId: String) : Input()
    }

    sealed class Msg {
        object OnViewCreated : Msg()
        object OnBackClicked : Msg()
        data class BarbersLoaded constructor(val barbersLce: Lce<List<Barber>?>) : Msg()
        data class OnBarberItemClicked constructor(val barberId: String) : Msg()
        data class OnBarberInstagramInfoClicked constructor(val barberId: String) : Msg()
        object OnBarberAnyClicked : Msg()
        data class InputReceived constructor(val input: Input) : Msg()
    }

    sealed class Output {
        object BackToPreviousScreen : Output()
        data class OnBarberItemSelected constructor(val barber: Barber) : Output()
        object OnBarberAnySelected : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output): Unit
    }

    /**
     * MutableSharedFlow() with default arguments keeps no replay and no extra buffer, so an Input
     * emitted while nothing collects is never delivered later.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    class Effects {

        /**
         * Maps every Input arriving on deps.inputs to Msg.InputReceived, so external events reach
         * the update loop as ordinary messages.
         */
        object ListenForInputs : Effekt<Deps, Msg> by Effekt({ deps ->
            deps.inputs.map { input: Input ->
                Msg.InputReceived(input = input)
            }
        })

        /**
         * Waits delayInMillis and then hands output to the parent listener; with the default of 0
         * it calls the listener without waiting.
         */
        data class NotifyParent(
            val output: Output,
            val delayInMillis: Long = 0L
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            delay(delayInMillis)
            deps.parentListener.onOutput(output)
        })

        /**
         * startTime is taken before subscribing, so the two-second minimum counts the whole load,
         * including any loading emissions.
         */
        object LoadBarbers : Effekt<Deps, Msg> by Effekt({ deps ->
            val startTime = SystemClock.elapsedRealtime()
            deps.barbersRepository
                .getBarbersByShopIdOrdered(shopId = deps.args.shop.id)
                .onEach { lce: Lce<List<Barber>?> ->
                    // Hold finished results until two seconds have passed since loading started
                    if (!lce.isLoading) {
                        val timePassed = SystemClock.elapsedRealtime() - startTime
                        // delay returns at once for zero or negative values, so a slow load passes
                        // straight through. Example: a result after 500 ms waits 1500 ms more,
                        // while one after 2600 ms gives -600 and no wait.
                        delay(2000 - timePassed)
                    }
                }
                .map { lce: Lce<List<Barber>?> ->
                    Msg.BarbersLoaded(barbersLce = lce)
                }

        })

    }


}
