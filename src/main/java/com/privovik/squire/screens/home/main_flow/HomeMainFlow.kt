/*
 * Runs the home screen's main flow as a model-view-update loop: update is a pure function that
 * turns each Msg and the current State into a new State and a set of effects, and the effects do
 * the work against Deps. Outside callers push Input values into the shared Inputs flow, and
 * SubscribeToInputs turns them back into Msg values. The HomeLocations and HomeAppointments
 * children report through Msg.ChildOutput, and most of their outputs are passed up as Output
 * through ParentListener. Reservations are fetched by loadReservation, which returns the resulting
 * Msg and can also sign the user out or feed the review and survey helpers.
 */
package com.privovik.squire.screens.home.main_flow

import android.content.SharedPreferences
import android.os.Parcelable
import com.privovik.resources.Text
import com.privovik.alerts.data.AlertType
import com.privovik.alerts.AlertEffects
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertShower
import com.privovik.common.Point
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.external.EmailCreator
import com.privovik.common.network.SquireException
import com.privovik.common.trymonad.Try
import com.privovik.features.permissions.Permissions
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.GooglePlayReferrerService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.screens.home.appointments.HomeAppointments
import com.privovik.squire.screens.home.locations.HomeLocations
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router

object HomeMainFlow {

    /**
     * Returns only a fresh scroll request and the first-screen effect, with no subscriptions. The
     * effect gets the copied state, so showMainScreen sees the mainScreenState that was already
     * held, for example Locations after an earlier LoadedLocations.
     */
    fun start(state: State): Upd<State, Msg, Deps> {
        val newState = state.copy(
            scrollToTop = Event(ParcelableUnit)
        )

        return stateWithEffect(
            newState,
            Effects.CheckAuthStateAndLaunchFirstScreen(newState),
        )
    }

    /**
     * Replays the last input to a new collector, so an input emitted before SubscribeToInputs
     * starts is not lost; with DROP_OLDEST, emit never suspends and older pending inputs are
     * dropped.
     */
    // A restored flow listens again; its children are recreated and ask for their data themselves
    fun restore(state: State): Upd<State, Msg, Deps> = Upd(
        state,
        setOf(Effects.SubscribeToInputs, Effects.SubscribeToCustomerUpdates, Effects.SubscribeToAuthState),
    )

    /**
     * Performs no I/O itself. Each branch returns a new state and describes its work as Effekt
     * objects for the runtime to run. Because effects are collected in sets, two equal data-class
     * effects in one set collapse into one.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.InputReceived -> when (val input = msg.input) {
            is Input.ReservationCode -> stateWithEffect(
                state,
                Effects.LoadReservation(input.code, openAppointmentAfterLoading = input.fromDeeplink),
            )
            // Running start again sets a new scrollToTop event and reruns the first-screen check.
            Input.NoReservationCode -> start(state)
            Input.BookingFlowCompleted -> stateWithEffect(state, Effects.NotifyBookingFlowCompleted)
            Input.ScrollToTop -> Upd(state.copy(scrollToTop = Event(ParcelableUnit)))
            // This gives the same effect as Msg.RefreshCustomer, which is what SubscribeToInputs
            // actually sends for Input.Refresh.
            Input.Refresh -> stateWithEffect(state, Effects.RefreshCustomer)
            is Input.AppointmentBookedOnFs3 -> stateWithEffect(
                state,
                Effects.LoadReservation(input.appointment.confirmationCode, newlyCreatedAppointmentId = input.appointment.id),
            )
            is Input.SetLocationFilter -> stateWithEffect(
                state,
                Effects.SendHomeLocationsInput(HomeLocations.Input.SetLocationFilterWithoutReloading(input.locationFilter)),
            )
            is Input.LocationsFilteredChanged -> stateWithEffect(
                state,
                Effects.SendHomeLocationsInput(HomeLocations.Input.LocationsFilteredChanged(input.locationFilter, input.locations)),
            )
            is Input.ViewVisible -> stateWithEffect(
                state,
                Effects.SendHomeAppointmentsInput(HomeAppointments.Input.ViewVisible(input.visible)),
            )
            is Input.AppointmentIdFromDeepLink -> stateWithEffect(state, Effects.LoadAndOpenAppointment(input.appointmentId))
            // The looked-up reservation is loaded and its appointment opened
            is Input.AppointmentLookedUp -> input.data.getPrimaryAppointment()?.confirmationCode
                ?.let { stateWithEffect(state, Effects.LoadReservation(it, openAppointmentAfterLoading = true)) }
                ?: Upd(state)
        }
        is Msg.ChildOutput.HomeLocationsOutput -> when (val output = msg.output) {
            // Setting Locations here changes later starts: showMainScreen then emits LoadLocations
            // to the child instead of navigating to the appointments screen.
            HomeLocations.Output.LoadedLocations -> Upd(
                state.copy(mainScreenState = State.MainScreenState.Locations),
                setOf(Effects.NotifyParent(Output.LocationsLoaded)),
            )
            is HomeLocations.Output.LoadedLogoPosition ->
                stateWithEffect(state, Effects.NotifyParent(Output.LogoPositionLoaded(output.firstItemLogoPosition)))
            is HomeLocations.Output.LoadFailed ->
                stateWithEffect(state, Effects.NotifyParent(Output.ReservationLoadingFailed(output.throwable)))
            is HomeLocations.Output.SelectShopForBooking ->
                stateWithEffect(state, Effects.NotifyParent(Output.BookAtSpecificShop(output.shop)))
            // The look-up screen is opened by the parent; this flow only forwards the request.
            HomeLocations.Output.LookUpAppointment ->
                stateWithEffect(state, Effects.NotifyParent(Output.Navigation.OpenLookUpAppointment))
            // The default openSearchLocation is false; only SearchLocations sets it to true.
            HomeLocations.Output.ShowLocations ->
                stateWithEffect(state, Effects.NotifyParent(Output.BookAfterChoosingLocation()))
            HomeLocations.Output.SearchLocations ->
                stateWithEffect(state, Effects.NotifyParent(Output.BookAfterChoosingLocation(openSearchLocation = true)))
            // Produces no state change and no effect; permission outputs are treated the same way
            // further down.
            HomeLocations.Output.ShowLocationPermissions -> Upd(state)
        }
        is Msg.ChildOutput.HomeAppointmentsOutput -> when (val output = msg.output) {
            is HomeAppointments.Output.OpenAppointment ->
                stateWithEffect(state, Effects.NotifyParent(Output.Navigation.OpenAppointment(output.appointment)))
            is HomeAppointments.Output.ViewAppointments ->
                stateWithEffect(state, Effects.NotifyParent(Output.Navigation.OpenAppointments))
            is HomeAppointments.Output.BookAgain ->
                stateWithEffect(state, Effects.NotifyParent(Output.BookAgain(output.appointment.id, output.appointment.shopId)))
            is HomeAppointments.Output.BookAtShop -> stateWithEffect(
                state,
                Effects.NotifyParent(output.shop?.let { Output.BookAtSpecificShop(it) } ?: Output.BookAfterChoosingLocation()),
            )
            // The refreshed customer comes back as CustomerManuallyRefreshed, whose failure branch
            // shows an error alert.
            HomeAppointments.Output.Refresh -> stateWithEffect(state, Effects.RefreshCustomer)
        }
        is Msg.ChildOutput.PermissionsOutput -> Upd(state)
        is Msg.ViewClicked -> stateWithEffect(
            state,
            when (msg) {
                // Each click maps to exactly one effect. Every click except support is forwarded
                // to the parent as navigation.
                Msg.ViewClicked.OnProfileClicked -> Effects.NotifyParent(Output.Navigation.OpenProfile)
                // Support is opened by this flow itself through Effects.openSupport, using the
                // email creator and other deps.
                Msg.ViewClicked.OnSupportClicked -> Effects.OpenSupport
                Msg.ViewClicked.OnCreditCardsClicked -> Effects.NotifyParent(Output.Navigation.OpenCreditCards)
                Msg.ViewClicked.OnAppointmentsClicked -> Effects.NotifyParent(Output.Navigation.OpenAppointments)
                // Only the Kyc auth state picks KYC sign-in; SignedOut, SignedIn and any other
                // state open the chooser.
                Msg.ViewClicked.OnSignInOrSignUpClicked -> Effects.NotifyParent(
                    if (state.authState is AuthorizationFeature.State.AuthState.Kyc) Output.Navigation.OpenSignInWithKyc
                    else Output.Navigation.OpenSignUpOrSignInChooser
                )
                Msg.ViewClicked.OnSignOutClicked -> Effects.NotifyParent(Output.Navigation.SignOut)
                is Msg.ViewClicked.OnOpenWebViewClicked -> Effects.NotifyParent(Output.Navigation.OpenWebView(msg.title, msg.url))
            },
        )
        is Msg.OpenAppointment -> stateWithEffect(state, Effects.LoadAndOpenAppointment(msg.appointmentId))
        // The appointments screen gets the loaded info; a deep-link load also opens the appointment
        is Msg.ReservationLoaded -> Upd(
            state.copy(mainScreenState = State.MainScreenState.Appointments),
            setOfNotNull(
                Effects.SendHomeAppointmentsInput(HomeAppointments.Input.Reservation(msg.result)),
                Effects.NotifyParent(Output.Loaded),
                msg.openAppointmentWithCode?.let { _ ->
                    msg.result.primaryAppointment?.let { Effects.NotifyParent(Output.Navigation.OpenAppointment(it)) }
                },
            ),
        )
        is Msg.AppointmentLoadingFailed -> Upd(
            state,
            setOf(
                Effects.NotifyParent(Output.ReservationLoadingFailed(msg.throwable)),
                AlertEffects.ShowError(msg.throwable) { Pair(alertShowerInputs, errorDelegate) },
            ),
        )
        is Msg.OpenReservation -> stateWithEffect(state, Effects.LoadReservation(msg.code, openAppointmentAfterLoading = true))
        is Msg.AuthStateChanged -> Upd(
            state.copy(
                authState = msg.authState,
                buttonState = if (msg.authState is AuthorizationFeature.State.AuthState.SignedIn) {
                    // Only SignedIn shows the menu button.
                    State.ButtonState.Menu
                } else {
                    // Every auth state other than SignedIn, Kyc included, shows sign-in.
                    // ButtonState.Nothing is only the initial value, before the first auth state
                    // arrives.
                    State.ButtonState.SignIn
                },
            )
        )
        is Msg.CustomerManuallyRefreshed -> when (val result = msg.result) {
            is Try.Success -> Upd(state.copy(customerInfo = State.CustomerInfo(result.value.name, result.value.mainPhoto?.url)))
            is Try.Failure -> stateWithEffect(state, AlertEffects.ShowError(result.error) { Pair(alertShowerInputs, errorDelegate) })
        }
        is Msg.CustomerUpdated -> Upd(
            state.copy(customerInfo = msg.customer?.let { State.CustomerInfo(it.name, it.mainPhoto?.url) })
        )
        // Has the same effect as Input.ScrollToTop; SubscribeToInputs sends this form directly.
        Msg.ScrollToTop -> Upd(state.copy(scrollToTop = Event(ParcelableUnit)))
        Msg.RefreshCustomer -> stateWithEffect(state, Effects.RefreshCustomer)
        // Shows an error alert and also sends the user to the sign-in chooser. Both effects go out
        // in one set, and the code does not fix which runs first.
        Msg.DeeplinkAuthError -> Upd(
            state,
            setOf(
                AlertEffects.ShowAlert(Text.ResText(R.string.error_deeplink_auth), AlertType.Error) { it.alertShowerInputs },
                Effects.NotifyParent(Output.Navigation.OpenSignUpOrSignInChooser),
            ),
        )
    }

    /**
     * Because one input is replayed, the collector started again by restore receives the last
     * input once more. A replayed ReservationCode, for example, loads that reservation again.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Commands from outside the flow. All of them pass through SubscribeToInputs; Refresh and
     * ScrollToTop become dedicated messages, and every other input is wrapped in InputReceived.
     */
    sealed class Input {

        /**
         * When fromDeeplink is true, loading runs with forceRefresh set. The appointment then
         * opens after loading, a 4xx reply becomes DeeplinkAuthError, and the 409 sign-out is
         * skipped.
         */
        data class ReservationCode(
            val code: String,
            val fromDeeplink: Boolean = false,
        ) : Input()

        /**
         * Reruns start.
         */
        object NoReservationCode : Input()
        object BookingFlowCompleted : Input()
        object ScrollToTop : Input()

        object Refresh : Input()

        /**
         * The appointment's confirmation code is loaded, and its id is passed along as
         * loadReservation's locationId. A non-null locationId is what triggers the in-app review
         * evaluation after a booking.
         */
        data class AppointmentBookedOnFs3(val appointment: Appointment.Booked) : Input()

        /**
         * Forwarded to the locations child as SetLocationFilterWithoutReloading.
         */
        data class SetLocationFilter(val locationFilter: LocationFilter) : Input()
        data class LocationsFilteredChanged(
            val locationFilter: LocationFilter,
            val locations: List<Shop>
        ) : Input()

        /**
         * Forwarded unchanged to the appointments child.
         */
        data class ViewVisible(val visible: Boolean) : Input()

        /**
         * Tells the main screen to open the specified appointment ID
         */
        data class AppointmentIdFromDeepLink(val appointmentId: String) : Input()

        /**
         * Only the primary appointment's confirmation code is used. If the response has no primary
         * appointment or code, the input is dropped with the state unchanged.
         */
        data class AppointmentLookedUp(val data: ApptByConfirmationResponse) : Input()
    }

    /**
     * Parcelable, so the state can be saved and later passed to restore. The one-shot scroll
     * request travels as an Event.
     */
    @Parcelize
    data class State(
        val scrollToTop: Event<ParcelableUnit>? = null,
        val customerInfo: CustomerInfo? = null,
        val buttonState: ButtonState = ButtonState.Nothing,
        val mainScreenState: MainScreenState = MainScreenState.Nothing,
        val authState: AuthorizationFeature.State.AuthState = AuthorizationFeature.State.AuthState.SignedOut
    ) : Parcelable {

        /**
         * Stays Nothing until a child reports. LoadedLocations sets Locations, ReservationLoaded
         * sets Appointments, and showMainScreen reads the value on start.
         */
        enum class MainScreenState {
            Nothing,
            Locations,
            Appointments,
        }

        /**
         * Derived only in AuthStateChanged, from whether the user is SignedIn.
         */
        enum class ButtonState {
            Nothing,
            SignIn,
            Menu,
        }

        /**
         * Built from the customer's name and main photo URL; the whole CustomerInfo is null when
         * the customer stream emits null.
         */
        @Parcelize
        data class CustomerInfo(
            val name: Name,
            val avatarUrl: String?,
        ) : Parcelable
    }

    sealed class Msg {

        data class InputReceived(val input: Input) : Msg()

        /**
         * Wraps outputs of the child flows so they go through the same update.
         */
        sealed class ChildOutput : Msg() {
            data class HomeLocationsOutput(val output: HomeLocations.Output) : ChildOutput()
            data class HomeAppointmentsOutput(val output: HomeAppointments.Output) : ChildOutput()
            data class PermissionsOutput(val output: Permissions.Output) : ChildOutput()
        }

        sealed class ViewClicked : Msg() {

            object OnProfileClicked : ViewClicked()
            object OnSupportClicked : ViewClicked()
            object OnCreditCardsClicked : ViewClicked()
            object OnAppointmentsClicked : ViewClicked()
            object OnSignInOrSignUpClicked : ViewClicked()
            object OnSignOutClicked : ViewClicked()
            data class OnOpenWebViewClicked(val title: String, val url: String) : ViewClicked()
        }

        /**
         * Starts a two-step open. The appointment is fetched by id, then its reservation is loaded
         * by confirmation code with opening enabled.
         */
        data class OpenAppointment(val appointmentId: String): Msg()

        /**
         * openAppointmentWithCode is non-null only when loading ran with forceRefresh. update
         * checks only that it is present and then opens the primary appointment, if there is one.
         */
        data class ReservationLoaded(
            val result: HomeAppointmentsInfo,
            val openAppointmentWithCode: String? = null,
        ) : Msg()

        data class AppointmentLoadingFailed(val throwable: Throwable) : Msg()

        /**
         * Sent by LoadAndOpenAppointment once it has the appointment's confirmation code.
         */
        data class OpenReservation(val code: String) : Msg()

        data class AuthStateChanged(val authState: AuthorizationFeature.State.AuthState) : Msg()
        /**
         * A manual refresh result: success updates the name and avatar, failure shows an error
         * alert.
         */
        data class CustomerManuallyRefreshed(val result: Try<Customer>) : Msg()
        /**
         * Comes from the customer stream. A null customer clears customerInfo instead of keeping
         * the old value.
         */
        data class CustomerUpdated(val customer: Customer?) : Msg()
        object ScrollToTop : Msg()
        object RefreshCustomer : Msg()
        /**
         * Produced by loadReservation for a 4xx on a forced load, or for a reservation that
         * belongs to another customer.
         */
        object DeeplinkAuthError : Msg()
    }

    /**
     * Reaches the parent only through ParentListener, from NotifyParent or
     * NotifyBookingFlowCompleted.
     */
    sealed class Output {

        /**
         * Sent both after a reservation loads and when a booking flow completes.
         */
        object Loaded : Output()

        object LocationsLoaded : Output()

        data class LogoPositionLoaded(val firstItemLogoPosition: Point?) : Output()

        /**
         * Also used when the locations child reports a load failure, not only for reservations.
         */
        data class ReservationLoadingFailed(val throwable: Throwable) : Output()

        sealed class Navigation : Output() {
            data class OpenAppointment(val appointment: Appointment) : Navigation()
            data class OpenWebView(val title: String, val url: String) : Navigation()
            object OpenSignUpOrSignInChooser : Navigation()
            object OpenProfile : Navigation()
            object OpenCreditCards : Navigation()
            object OpenSignInWithKyc : Navigation()
            object OpenAppointments : Navigation()
            object OpenLookUpAppointment : Navigation()
            object SignOut : Navigation()
        }

        data class BookAgain(val appointmentId: String, val shopId: String) : Output()
        data class BookAtSpecificShop(val shop: Shop) : Output()
        /**
         * openSearchLocation is true only when the locations child asked to search locations.
         */
        data class BookAfterChoosingLocation(val openSearchLocation: Boolean = false) : Output()
    }

    /**
     * Called from effect coroutines, once for each NotifyParent or NotifyBookingFlowCompleted
     * effect.
     */
    fun interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * Injected once and shared by all effects. inputs must be the same Inputs instance that
     * outside callers emit into, or SubscribeToInputs never sees their inputs.
     */
    class Deps @Inject constructor(
        val router: Router,
        val inputs: Inputs,
        val parentListener: ParentListener,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val appointmentsRepository: AppointmentsRepository,
        val analyticsService: AnalyticsService,
        val customerV3Repository: CurrentCustomerV3Repository,
        val customersRepository: CustomersRepository,
        val inAppReviewHelper: InAppReviewHelper,
        val npsSurveyHelper: NpsSurveyHelper,
        val authorizationFeature: AuthorizationFeature,
        val referrerService: GooglePlayReferrerService,
        val sharedPreferences: SharedPreferences,
        val homeLocationsInputs: HomeLocations.Inputs,
        val homeAppointmentsInputs: HomeAppointments.Inputs,
        val emailCreator: EmailCreator,
    )

    /**
     * Judged by the lambdas' return types, invoke effects yield a Flow of Msg for long
     * subscriptions, single effects yield one Msg, and idle effects only perform a side effect.
     */
    object Effects {

        /**
         * Collects for as long as the effect runs. sendInput only wraps the channel's send so each
         * branch reads the same way.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke({ deps -> channelFlow<Msg> { val sendInput: suspend (Msg) -> Unit = { send(it) }; with(deps) {
            inputs.collect { input ->
                when (input) {
                    is Input.ReservationCode -> {
                        // Inputs handled in update are wrapped unchanged, so the InputReceived
                        // branch sees exactly what was emitted.
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    // Refresh skips the InputReceived wrapper and goes straight to the customer
                    // refresh message.
                    Input.Refresh -> sendInput(
                        Msg.RefreshCustomer,
                    )
                    Input.BookingFlowCompleted -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    Input.NoReservationCode -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    is Input.AppointmentBookedOnFs3 -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    is Input.AppointmentIdFromDeepLink -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    is Input.AppointmentLookedUp -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    // Like Refresh, ScrollToTop skips the wrapper and becomes its own message.
                    Input.ScrollToTop -> sendInput(
                        Msg.ScrollToTop
                    )
                    is Input.ViewVisible -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    is Input.SetLocationFilter -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                    is Input.LocationsFilteredChanged -> {
                        sendInput(
                            Msg.InputReceived(input)
                        )
                    }
                }
            }
        } } })

        /**
         * delayInMillis defaults to 0; delay with zero returns at once. No call in this flow
         * passes a delay. As a data class, two NotifyParent effects with equal output and delay
         * count as one inside an effect set.
         */
        data class NotifyParent(
            val output: Output,
            val delayInMillis: Long = 0
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            delay(delayInMillis)
            parentListener.onOutput(output)
        } })

        /**
         * Passes a command to the locations child through its inputs, such as a filter change or a
         * request to load locations.
         */
        data class SendHomeLocationsInput(
            val homeLocationsInput: HomeLocations.Input
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            homeLocationsInputs.emit(
                homeLocationsInput
            )
        } })

        /**
         * The appointments child receives both the loaded reservation and visibility changes
         * through this effect.
         */
        data class SendHomeAppointmentsInput(
            val homeAppointmentsInput: HomeAppointments.Input
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            homeAppointmentsInputs.emit(
                homeAppointmentsInput
            )
        } })

        /**
         * authorizationFeature is reactive, so asFlow from kotlinx.coroutines.rx2 bridges it. Each
         * emitted feature state becomes AuthStateChanged carrying only its auth state.
         */
        object SubscribeToAuthState : Effekt<Deps, Msg> by Effekt.invoke({ deps -> channelFlow<Msg> { val sendInput: suspend (Msg) -> Unit = { send(it) }; with(deps) {
            authorizationFeature.asFlow().collect { authState ->
                sendInput(
                    Msg.AuthStateChanged(
                        authState.state
                    )
                )
            }
        } } })

        /**
         * Every emission, null included, becomes CustomerUpdated, so signing out can clear the
         * shown customer.
         */
        object SubscribeToCustomerUpdates : Effekt<Deps, Msg> by Effekt.invoke({ deps -> channelFlow<Msg> { val sendInput: suspend (Msg) -> Unit = { send(it) }; with(deps) {
            customerV3Repository.customerFlow.collect { customer ->
                sendInput(
                    Msg.CustomerUpdated(
                        customer
                    )
                )
            }
        } } })

        /**
         * The Try from the repository is passed on as it is, and update splits success from
         * failure.
         */
        object RefreshCustomer : Effekt<Deps, Msg> by Effekt.single({ deps -> with(deps) {
            Msg.CustomerManuallyRefreshed(
                customersRepository.refreshCustomer(null)
            )
        } })

        /**
         * Sends the same Loaded output as NotifyParent(Output.Loaded), but with no delay
         * parameter.
         */
        object NotifyBookingFlowCompleted : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            parentListener.onOutput(Output.Loaded)
        } })

        data class GoToKyc(
            val appt: Appointment.Booked,
            val profileState: HomeAppointmentsInfo.ProfileState,
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            // The sign-in with KYC opens from the auth state the wish leads to
            Effects.goToKyc(deps, appt, profileState)
        } })

        /**
         * Carries the state snapshot from start, so the decision uses mainScreenState as it was
         * when start ran.
         */
        data class CheckAuthStateAndLaunchFirstScreen(
            val state: State
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            showMainScreen(this, state)
        } })

        /**
         * Field names differ from loadReservation's parameters: openAppointmentAfterLoading
         * becomes forceRefresh, and newlyCreatedAppointmentId becomes locationId. For example, a
         * booked appointment with id A1 and code X gives loadReservation(X, locationId = A1,
         * forceRefresh = false).
         */
        data class LoadReservation(
            val confirmationCode: String,
            val openAppointmentAfterLoading: Boolean = false,
            val newlyCreatedAppointmentId: String? = null,
        ) : Effekt<Deps, Msg> by Effekt.single({ deps -> with(deps) {
            Effects.loadReservation(
                deps = this,
                reservationId = confirmationCode,
                locationId = newlyCreatedAppointmentId,
                forceRefresh = openAppointmentAfterLoading,
            )
        } })

        /**
         * Trace: a success gives OpenReservation(code). update turns that into
         * LoadReservation(code, open = true), whose ReservationLoaded carries the code, and update
         * then notifies the parent to open the primary appointment. A failure gives
         * AppointmentLoadingFailed.
         */
        data class LoadAndOpenAppointment(
            val appointmentId: String,
        ) : Effekt<Deps, Msg> by Effekt.single({ deps -> with(deps) {
            val appointmentResult = appointmentsRepository.getAppointment(
                appointmentId = appointmentId
            )

            when (appointmentResult) {
                is Try.Success -> {
                    Msg.OpenReservation(
                        appointmentResult.value.confirmationCode
                    )
                }

                is Try.Failure -> {
                    Msg.AppointmentLoadingFailed(
                        throwable = appointmentResult.error
                    )
                }
            }
        } })

        /**
         * Support is opened by this flow rather than the parent.
         */
        object OpenSupport : Effekt<Deps, Msg> by Effekt.idle({ deps -> with(deps) {
            Effects.openSupport(deps)
        } })

        /**
         * Loads the locations when they are the main screen, otherwise opens the home screen.
         */
        suspend fun showMainScreen(deps: Deps, state: State) {
            // For example, on a first start mainScreenState is Nothing, so the router opens the
            // appointments screen. After LoadedLocations it is Locations, so the locations child
            // is asked to load instead.
            if (state.mainScreenState == State.MainScreenState.Locations) {
                deps.homeLocationsInputs.emit(HomeLocations.Input.LoadLocations)
            } else {
                deps.router.navigateTo(Screens.Home.appointmentsScreen())
            }
        }

        /**
         * Fetches home appointment info by confirmation code and turns the outcome into one Msg.
         * On the way it may sign the user out, update the survey count and evaluate review
         * eligibility. A failed fetch returns early, and so does a reservation owned by someone
         * else.
         */
        suspend fun loadReservation(
            deps: Deps,
            reservationId: String,
            locationId: String?,
            forceRefresh: Boolean,
        ): Msg {
            val info = when (
                val response = deps.appointmentsRepository
                    .getHomeAppointmentsByConfirmationCode(reservationId)
            ) {
                is Try.Success -> response.value
                is Try.Failure -> {
                    val throwable = response.error
                    Logger.debug(
                        "Couldn't load an appointment with code $reservationId, openAppointment:$forceRefresh",
                        throwable
                    )
                    // A 409 signs the user out only on a plain load: not forced, and not right
                    // after a booking. Even then the method still returns AppointmentLoadingFailed
                    // below.
                    if (!forceRefresh && locationId == null && throwable is SquireException.HttpException
                        && throwable.httpCode == 409
                    ) {
                        Logger.warn("Got a 409 on splashscreen when loading the main reservation. Signing out...")
                        deps.authorizationFeature.accept(AuthorizationFeature.Wish.SignedOut)
                    }
                    // Runs only for forced loads, so it never overlaps the sign-out check. With
                    // `until`, the range is 400 to 499: a 409 or 404 yields DeeplinkAuthError,
                    // while a 500 falls through to the failure message.
                    if (forceRefresh && throwable is SquireException.HttpException
                        && throwable.httpCode in 400 until 500
                    ) {
                        return Msg.DeeplinkAuthError
                    }
                    // Any other error, and a 4xx on an unforced load, is reported as a loading
                    // failure.
                    return Msg.AppointmentLoadingFailed(throwable)
                }
            }

            // When no customer is stored, noCustomerId is true and both customer checks below are
            // skipped. With a customer but no primary appointment, sameCustomer is false, because
            // a non-null id is compared with null.
            val customer = deps.customerV3Repository.currentCustomer()
            val noCustomerId = customer?.id == null
            val mainAppointment = info.primaryAppointment
            val noMainAppointment = mainAppointment == null
            val sameCustomer = customer?.id == mainAppointment?.customer?.id

            // The survey count is updated only for a signed-in customer who owns the primary
            // appointment.
            if (!noCustomerId && sameCustomer) {
                val npsSurveyHelper = deps.npsSurveyHelper
                // Appointments are counted by distinct id, so ids a, b, a give 2. The count is
                // passed as the first constructor parameter of the copied session state.
                val appointmentsCount = info.allAppointments().distinctBy { it.id }.size
                npsSurveyHelper.handleSessionState(npsSurveyHelper.sessionState.copy(appointmentsCount))
            }

            // The reservation belongs to another customer than the signed in one
            if (!noCustomerId && !noMainAppointment && !sameCustomer) {
                return Msg.DeeplinkAuthError
            }

            // locationId is non-null only for the booking path, which passes the new appointment's
            // id here.
            if (locationId != null) {
                // The 300 ms wait also delays the ReservationLoaded reply to the caller.
                delay(300L)
                val inAppReviewHelper = deps.inAppReviewHelper
                inAppReviewHelper.evaluateReviewEligibility(
                    inAppReviewHelper.bookingFlowState.copy(
                        newAppointmentsList = info.allAppointments().map { booked ->
                            val bookedOnAndroid = booked.platform == AppointmentResponse.Platform.Android
                                    || booked.platform == AppointmentResponse.Platform.BrandedAndroid
                                    || booked.platform == AppointmentResponse.Platform.FlagshipAndroid
                            // An appointment counts as paid when any one of the three checks
                            // holds: the status is Paid, the payment succeeded, or it was paid in
                            // the shop.
                            val paid = booked.paymentStatus == Appointment.PaymentStatus.Paid
                                    || booked.payment?.successful == true
                                    || booked.paidInShop
                            InAppReviewHelper.BookingFlowState.AppointmentInfo(booked.id, bookedOnAndroid, paid)
                        }
                    )
                )
                // Runs after the list-based evaluation and reads bookingFlowState again. It copies
                // that state with locationId as the first constructor parameter.
                inAppReviewHelper.evaluateReviewEligibility(
                    inAppReviewHelper.bookingFlowState.copy(locationId)
                )
            }

            // Only a forced load passes the code on, and that code is what makes update open the
            // primary appointment.
            return Msg.ReservationLoaded(
                info,
                if (forceRefresh) reservationId else null
            )
        }
    }
}
