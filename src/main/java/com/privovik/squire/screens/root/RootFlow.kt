/*
 * Holds the parts of an MVU root flow: its state, the inputs and messages it takes, its
 * dependencies and its effects. Subscription effects turn external streams into `Msg` values:
 * `Deps.inputs`, authorization states, splash outputs, 503 and 401 notifications. One-shot effects
 * push inputs into child flows' shared flows or wishes into the authorization feature.
 * `showBookingFlow` puts the booking screen at the root, using the router from `Deps`.
 * `updateUnlessKyc` wraps a state transition so that it is parked in `State` while the user is in
 * the Kyc auth state.
 */
package com.privovik.squire.screens.root

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.common.Point
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.AuthorizationFeature.State.AuthState
import com.privovik.squire.data.network.di.providers.Auth401Notifier
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.splash.SplashInput
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutput
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router

object RootFlow {

    /**
     * Runs `transform` right away for every auth state except `Kyc`. For `Kyc` it only stores
     * `transform` in `pendingOutputCallback`. For example, with `authState = SignedOut` the caller
     * gets exactly what `transform()` returns. With `Kyc` it gets a copy of `state` carrying the
     * callback. There is one slot, so a second call while in Kyc replaces the first stored
     * callback.
     */
    fun updateUnlessKyc(state: State, transform: () -> Upd<State, Msg, Deps>): Upd<State, Msg, Deps> = when (state.authState) {
        is AuthState.Kyc -> {
            // Kyc is not handled yet: the callback is kept pending and nothing is run
            val pendingState = state.copy(pendingOutputCallback = transform)
            Logger.error("Not supported yet")
            // The empty effect set means the parked transition starts no navigation or other side
            // effect.
            Upd(pendingState, emptySet())
        }
        else -> transform()
    }

    /**
     * `NewRoot` makes the booking flow screen the new root of navigation, and `args` may be null.
     * The router is read through the `routerProvider` lambda from `Deps` when the effect runs, not
     * taken from this call.
     */
    fun showBookingFlow(state: State, args: BookingFlowArgs?): Upd<State, Msg, Deps> =
        state.stateWithEffect(
            NavigationEffects.NewRoot(
                screen = Screens.BookingV3.flowScreen(null, bookingFlowArgs = args),
                routerProvider = { it.router },
            )
        )

    class Deps @Inject constructor(
        val inputs: Inputs,
        val router: Router,
        val alertShowerInputs: AlertShower.Inputs,
        errorDelegate: ErrorDelegate,
        val mapViewInitializer: MapViewInitializer,
        val configProvider: ConfigProvider,
        val authorizationFeature: AuthorizationFeature,
        val homeMainFlowInputs: HomeMainFlow.Inputs,
        val accountDeletionInputs: AccountDeletionAction.Inputs,
        val splashInputs: SplashInputs,
        val splashOutputs: SplashOutputs,
        val maintenance503Notifier: Maintenance503Notifier,
        auth: Maintenance503Notifier,
        val auth401Notifier: Auth401Notifier,
        val npsSurveyHelper: NpsSurveyHelper,
    )

    @Parcelize
    data class State(
        val processingState: ProcessingState = ProcessingState.Idle,
        val processed: Boolean = false,
        val authState: AuthState = AuthState.SignedOut,
        val pendingOutputCallback: (() -> Upd<State, Msg, Deps>)? = null,
    ) : Parcelable {

        sealed class ProcessingState : Parcelable {

            @Parcelize
            object Idle : ProcessingState()

            @Parcelize
            data class Failed(val throwable: Throwable?) : ProcessingState()

            @Parcelize
            object Processing : ProcessingState()

            @Parcelize
            data class Empty(val firstItemLogoPosition: Point?) : ProcessingState()

        }
    }

    /**
     * `AppStart` tells a plain launch apart from the two deep-link launches. The deep-link cases
     * carry a reservation code or an appointment id as a raw string.
     */
    sealed class Input {

        sealed class AppStart : Input() {
            object Default : AppStart()
            data class DeepLinkReservationCode(val code: String) : AppStart()
            data class DeepLinkAppointmentId(val appointmentId: String) : AppStart()
        }
    }

    /**
     * Every event the flow reacts to: external inputs, authorization state changes, HTTP error
     * notifications and outputs reported by child screens and flows.
     */
    sealed class Msg {
        data class InputReceived(val input: Input) : Msg()
        data class AuthStateChanged(val authState: AuthState) : Msg()
        sealed class HttpError : Msg() {
            data class MaintenanceHttp503Error(val text: Text) : HttpError()
            object AuthHttp401Error : HttpError()
        }

        sealed class ChildOutput : Msg() {
            sealed class Ribs : ChildOutput() {
                data class AppointmentLookupOutput(val output: AppointmentLookup.Output) : Ribs()
            }

            data class BookingFlowOutput(val output: BookingFlow.Output) : ChildOutput()
            data class HomeMainFlowOutput(val output: HomeMainFlow.Output) : ChildOutput()
            data class SplashScreenOutput(val output: SplashOutput) : ChildOutput()
        }
    }

    class Effects {

        /**
         * Each value emitted into `Deps.inputs` becomes one `InputReceived`.
         */
        object SubscribeToInputs :
            Effekt<Deps, Msg> by Effekt({ deps ->
                deps.inputs.map { Msg.InputReceived(it) }
            })

        /**
         * `asFlow` adapts the feature's Rx stream of states to a Flow. Every emitted state,
         * including a repeat of the same auth state, becomes an `AuthStateChanged`.
         */
        object SubscribeToAuthState :
            Effekt<Deps, Msg> by Effekt({ deps ->
                deps.authorizationFeature.asFlow().map { Msg.AuthStateChanged(it.state) }
            })

        object SubscribeToSplashOutputs :
            Effekt<Deps, Msg> by Effekt({ deps ->
                deps.splashOutputs.map { Msg.ChildOutput.SplashScreenOutput(it) }
            })

        /**
         * Each 503 notification carries a `Text`, which is kept in the message.
         */
        object SubscribeToMaintenanceHttp503Errors :
            Effekt<Deps, Msg> by Effekt({ deps ->
                deps.maintenance503Notifier.subject.asFlow().map { Msg.HttpError.MaintenanceHttp503Error(it) }
            })

        object InitMapView : Effekt<Deps, Msg> by Effekt
            .idle(RootFlowEffectsInitMapView)

        object NotifyNpsHelperSplashScreenRemoved : Effekt<Deps, Msg> by Effekt
            .idle(RootFlowEffectsNotifyNpsHelperSplashScreenRemoved)

        /**
         * A data class, so two effects that send equal inputs compare as equal. Emitting suspends
         * on the shared flow of `homeMainFlowInputs`.
         */
        data class SendHomeMainFlowInput(val input: HomeMainFlow.Input) : Effekt<Deps, Msg> by Effekt
            .idle({ deps -> deps.homeMainFlowInputs.emit(input) })

        /**
         * Sends the most recent HomeMainFlow input again (its replay cache), so the home flow can
         * get an input it may have missed.
         */
        object ReEmitHomeMainFlowInput : Effekt<Deps, Msg> by Effekt
            .idle(RootFlowEffectsReEmitHomeMainFlowInput)

        data class SendAccountDeletionInput(val input: AccountDeletionAction.Input) : Effekt<Deps, Msg> by Effekt
            .idle({ deps -> deps.accountDeletionInputs.emit(input) })

        data class SendSplashInput(val input: SplashInput) : Effekt<Deps, Msg> by Effekt
            .idle({ deps -> deps.splashInputs.emit(input) })

        /**
         * The wish goes straight to the feature. Any state it produces comes back to this flow
         * only through `SubscribeToAuthState`.
         */
        data class SendAuthFeature(val wish: AuthorizationFeature.Wish) : Effekt<Deps, Msg> by Effekt
            .idle({ deps -> deps.authorizationFeature.accept(wish) })

        /**
         * The notifier's emitted value is dropped: every 401 maps to the same `AuthHttp401Error`
         * object.
         */
        object SubscribeToAuthHttp401Errors : Effekt<Deps, Msg> by Effekt({ deps ->
            deps.auth401Notifier.subject.asFlow().map { Msg.HttpError.AuthHttp401Error }
        })
    }

    /**
     * Built with `MutableSharedFlow()` defaults, so there is no replay and no extra buffer. An
     * input emitted while nothing collects is lost, so `SubscribeToInputs` must be running first.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()
}
