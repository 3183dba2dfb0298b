/*
 * Runs the app's root flow as a model-view-update view model. Every message goes through the
 * `update` lambda, which returns an `Upd`: the next `RootFlow.State` and a set of effects for the
 * base class to run. The initial `Upd` does two things. It subscribes to start inputs, auth state,
 * splash outputs and HTTP 503 and 401 errors, and it sets the home main flow as the root screen.
 * Those subscriptions and the child `ParentListener` callbacks both come back as messages.
 * `update` answers them by sending inputs to the home main flow, splash, account deletion or the
 * authorization feature, or by navigating on the router. The branches written out here change only
 * `authState` and `processingState`, and the rest pass the state through.
 */
package com.privovik.squire.screens.root

import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.data.AlertType
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.appointment_list.AppointmentList
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.splash.SplashInput
import com.privovik.squire.screens.splash.SplashOutput
import javax.inject.Inject
import com.privovik.common.logging.Logger

/**
 * The class implements three `ParentListener` interfaces so child flows can report back, and hands
 * `savedStateHandle` and `deps` straight to `EffektViewModel`. Unlike `init`, `restore` does not
 * include `NavigationEffects.NewRoot`, so a restored state does not put a fresh home screen in
 * place as the root.
 */
class RootFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: RootFlow.Deps,
) : EffektViewModel<
        RootFlow.State,
        RootFlow.Msg,
        RootFlow.Deps
        >(
    init = Upd(
        state = RootFlow.State(),
        effects = setOf(
            RootFlow.Effects.SubscribeToInputs,
            RootFlow.Effects.SubscribeToAuthState,
            RootFlow.Effects.SubscribeToSplashOutputs,
            RootFlow.Effects.SubscribeToMaintenanceHttp503Errors,
            RootFlow.Effects.SubscribeToAuthHttp401Errors,
            NavigationEffects.NewRoot(
                screen = Screens.Home.mainFlowScreen(),
                routerProvider = { it.router }),
        ),
    ),
    // A restored state only subscribes to the inputs again
    restore = { state ->
        stateWithEffects(
            state,
            setOf(
                RootFlow.Effects.SubscribeToInputs,
                RootFlow.Effects.SubscribeToAuthState,
                RootFlow.Effects.SubscribeToSplashOutputs,
                RootFlow.Effects.SubscribeToMaintenanceHttp503Errors,
                RootFlow.Effects.SubscribeToAuthHttp401Errors,
            ),
        )
    },
    update = { msg, state ->
        when (msg) {
            is RootFlow.Msg.AuthStateChanged -> {
                // The auth state is only stored, with no effects. The `OpenSignInWithKyc` branch
                // below reads it, so its check depends on this message having arrived with a `Kyc`
                // state.
                Upd(
                    state = state.copy(authState = msg.authState),
                    effects = emptySet(),
                )
            }
            is RootFlow.Msg.HttpError -> {
                // Both HTTP error kinds come from the 503 and 401 subscriptions started in `init`
                // and `restore`. The nested `when` picks the reaction by error subtype.
                when (msg) {
                    is RootFlow.Msg.HttpError.AuthHttp401Error -> {
                        // A 401 is not resolved here. It is passed on as the `Handle401` wish to
                        // the authorization feature, and the state stays the same.
                        stateWithEffect(
                            state,
                            RootFlow.Effects.SendAuthFeature(wish = AuthorizationFeature.Wish.Handle401)
                        )
                    }
                    is RootFlow.Msg.HttpError.MaintenanceHttp503Error -> {
                        // A 503 shows the message carried by the error as an error alert.
                        stateWithEffect(
                            state,
                            AlertEffects.ShowAlert(
                                alert = msg.text,
                                type = AlertType.Error,
                                listener = { it.alertShowerInputs }
                            )
                        )
                    }
                }
            }
            is RootFlow.Msg.InputReceived -> {
                // The start input decides what the home main flow is told at launch. It gets an
                // appointment id from a deep link, a reservation code from a deep link, or the
                // fact that there is no code.
                when (msg.input) {
                    is RootFlow.Input.AppStart.DeepLinkAppointmentId -> {
                        stateWithEffect(
                            state,
                            RootFlow.Effects.SendHomeMainFlowInput(
                                input = HomeMainFlow.Input.AppointmentIdFromDeepLink(
                                    appointmentId = msg.input.appointmentId
                                )
                            )
                        )
                    }
                    is RootFlow.Input.AppStart.DeepLinkReservationCode -> {
                        stateWithEffect(
                            state,
                            RootFlow.Effects.SendHomeMainFlowInput(
                                input = HomeMainFlow.Input.ReservationCode(msg.input.code, true)
                            )
                        )
                    }
                    // `Default` is matched by value rather than with `is`, so it is a single
                    // object. It maps to `NoReservationCode`.
                    RootFlow.Input.AppStart.Default -> {
                        stateWithEffect(
                            state,
                            RootFlow.Effects.SendHomeMainFlowInput(
                                input = HomeMainFlow.Input.NoReservationCode
                            )
                        )
                    }
                }
            }
            is RootFlow.Msg.ChildOutput -> when (msg) {
                is RootFlow.Msg.ChildOutput.Ribs.AppointmentLookupOutput -> when (msg.output) {
                    is AppointmentLookup.Output.Close -> {
                        // Closing the lookup emits only an `Exit` on the router. Nothing is sent
                        // to the authorization feature or the home main flow.
                        stateWithEffect(
                            state = state,
                            effect = NavigationEffects.Exit(
                                routerProvider = { it.router },
                            )
                        )
                    }
                    is AppointmentLookup.Output.AppointmentFound -> {
                        // The lookup result can carry a regular appointment or a waiting-list
                        // entry, and the regular one wins when both are set. For example, with
                        // `appointment` and `waitingList` both non-null, `appointment` is used.
                        // With only `waitingList` set, the waiting-list entry is used.
                        val appointment = msg.output.appointment.appointment ?: msg.output.appointment.waitingList
                        // If neither is present, an assertion is logged and no effects are
                        // emitted. No `Exit` is sent, so the lookup screen stays where it is.
                        if (appointment == null) {
                            Logger.error(AssertionException("Null appt after lookup ${msg.output}"))
                            Upd(state, emptySet())
                        } else if (appointment.customer == null) {
                            // A missing customer is handled the same way. The `Kyc` wish below
                            // needs a user, and this check is what guards the `customer!!` used
                            // there.
                            Logger.error(AssertionException("Customer must not be null"))
                            Upd(state, emptySet())
                        } else {
                            // A reservation without a code falls back to a fixed one
                            val confirmationCode = appointment.confirmationCode
                                ?.takeIf { it.isNotEmpty() }
                                ?: run {
                                    // Reached when `confirmationCode` is null or empty, because
                                    // `takeIf` turns `""` into null. Both cases log an error and
                                    // use the fixed fallback code.
                                    Logger.error("Waiting list reservation codes must be connected")
                                    "9YCX6P"
                                }
                            // A successful lookup emits three effects together. It starts KYC in
                            // the authorization feature with the code, customer and profile state.
                            // It hands the whole lookup result to the home main flow. It exits the
                            // lookup screen. `profileState` and `data` come from
                            // `msg.output.appointment`, not from the appointment or waiting-list
                            // entry chosen above.
                            Upd(
                                state = state,
                                effects = setOf(
                                    RootFlow.Effects.SendAuthFeature(
                                        wish = AuthorizationFeature.Wish.Kyc(
                                            reservationCode = confirmationCode,
                                            user = appointment.customer!!,
                                            profileState = msg.output.appointment.profileState,
                                        )
                                    ),
                                    RootFlow.Effects.SendHomeMainFlowInput(
                                        input = HomeMainFlow.Input.AppointmentLookedUp(
                                            data = msg.output.appointment,
                                        )
                                    ),
                                    NavigationEffects.Exit(
                                        routerProvider = { it.router },
                                    )
                                )
                            )
                        }
                    }
                }
                is RootFlow.Msg.ChildOutput.BookingFlowOutput -> when (msg.output) {
                    is BookingFlow.Output.AppointmentBooked -> {
                        // A booking replaces the stored reservation code with the new
                        // appointment's confirmation code and tells the home main flow about the
                        // booked appointment. There is no navigation here, so the booking flow
                        // stays on screen until it reports one of the closing outputs.
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.SendAuthFeature(
                                    wish = AuthorizationFeature.Wish.UpdateReservationCode(
                                        reservationCode = msg.output.appointment.confirmationCode,
                                    )
                                ),
                                RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.AppointmentBookedOnFs3(msg.output.appointment))
                            )
                        )
                    }
                    is BookingFlow.Output.AppointmentAddedToWaitingList -> {
                        Upd(
                            state = state,
                            effects = setOf()
                        )
                    }
                    is BookingFlow.Output.BookingFlowCancelled -> {
                        // Cancelling only exits. Unlike the completed-and-closed outputs below, it
                        // does not notify the home main flow.
                        stateWithEffect(
                            state = state,
                            effect = NavigationEffects.Exit(
                                routerProvider = { it.router }
                            )
                        )
                    }
                    is BookingFlow.Output.BookingFlowCompletedAndClosed -> {
                        // Completion notifies the home main flow and exits the booking flow. This
                        // output and both sign-in variants below produce this same pair of
                        // effects.
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.BookingFlowCompleted),
                                NavigationEffects.Exit(
                                    routerProvider = { it.router }
                                ),
                            )
                        )
                    }
                    is BookingFlow.Output.BookingFlowCompletedAndClosedAndSignInWithWaitList -> {
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.BookingFlowCompleted),
                                NavigationEffects.Exit(
                                    routerProvider = { it.router }
                                )
                            )
                        )
                    }
                    is BookingFlow.Output.AppointmentBookedButErrorWhileRetrievingInfo -> {
                        // When a booking went through but its details could not be fetched, the
                        // home main flow is only asked to refresh. There is no reservation code
                        // update and no exit, unlike `AppointmentBooked`.
                        stateWithEffect(
                            state = state,
                            effect = RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.Refresh),
                        )
                    }
                    is BookingFlow.Output.BookingFlowWasShown -> {
                        // The booking flow being shown needs no reaction.
                        Upd(state, emptySet())
                    }
                    is BookingFlow.Output.BookingFlowCompletedAndClosedAndSignIn -> {
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.BookingFlowCompleted),
                                NavigationEffects.Exit(
                                    routerProvider = { it.router }
                                )
                            )
                        )
                    }
                    is BookingFlow.Output.LocationsFilteredChanged -> {
                        // Location filter changes made inside the booking flow are forwarded
                        // unchanged to the home main flow, together with the list of locations.
                        stateWithEffect(
                            state = state,
                            effect = RootFlow.Effects.SendHomeMainFlowInput(
                                input = HomeMainFlow.Input.LocationsFilteredChanged(
                                    msg.output.locationFilter,
                                    locations = msg.output.locations,
                                )
                            )
                        )
                    }
                }
                is RootFlow.Msg.ChildOutput.HomeMainFlowOutput -> when (msg.output) {
                    is HomeMainFlow.Output.Loaded -> {
                        // A full load sets `processingState` to `Empty` with no logo position and
                        // tells account deletion and splash that the main screen loaded.
                        // `LocationsLoaded` and `LogoPositionLoaded` send the same two inputs.
                        // Over a single load, splash and account deletion can therefore receive
                        // `MainScreenLoadSuccessfully` more than once, for example on
                        // `LocationsLoaded` and then again on `Loaded`.
                        Upd(
                            state.copy(processingState = RootFlow.State.ProcessingState.Empty(null)),
                            setOf(
                                RootFlow.Effects.SendAccountDeletionInput(input = AccountDeletionAction.Input.MainScreenLoadSuccessfully),
                                RootFlow.Effects.SendSplashInput(input = SplashInput.MainScreenLoadSuccessfully)
                            )
                        )
                    }
                    is HomeMainFlow.Output.ReservationLoadingFailed -> {
                        // A failure keeps the throwable in state and also passes it to splash as
                        // `MainScreenLoadFailed`. A retry from splash then comes back as
                        // `RetryContentLoad`, handled further down.
                        Upd(
                            state.copy(processingState = RootFlow.State.ProcessingState.Failed(throwable = msg.output.throwable)),
                            setOf(
                                RootFlow.Effects.SendAccountDeletionInput(input = AccountDeletionAction.Input.MainScreenLoadFailed),
                                RootFlow.Effects.SendSplashInput(input = SplashInput.MainScreenLoadFailed(msg.output.throwable))
                            )
                        )
                    }
                    is HomeMainFlow.Output.LocationsLoaded -> {
                      //Only locations loaded yet, but we are still processing content, see HomeMainFlow Loaded output.
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.SendAccountDeletionInput(AccountDeletionAction.Input.MainScreenLoadSuccessfully),
                                RootFlow.Effects.SendSplashInput(input = SplashInput.MainScreenLoadSuccessfully)
                            )
                        )
                    }
                    is HomeMainFlow.Output.BookAfterChoosingLocation -> {
                        // Booking opens the booking flow with no location chosen yet;
                        // updateUnlessKyc holds it back while the user is in KYC.
                        RootFlow.updateUnlessKyc(state) {
                            RootFlow.showBookingFlow(
                                state,
                                args = BookingFlowArgs.NoLocationSelected(msg.output.openSearchLocation),
                            )
                        }
                    }
                    is HomeMainFlow.Output.BookAgain -> {
                        // Rebooking is not wrapped in `updateUnlessKyc`, so it opens the booking
                        // flow for the given appointment id whatever the auth state is.
                        RootFlow.showBookingFlow(
                            state,
                            args = BookingFlowArgs.Rebook(appointmentId = msg.output.appointmentId),
                        )
                    }
                    is HomeMainFlow.Output.BookAtSpecificShop -> {
                        // Shop-specific booking is also gated by updateUnlessKyc and opens the
                        // booking flow at that shop.
                        RootFlow.updateUnlessKyc(state) {
                            RootFlow.showBookingFlow(
                                state,
                                args = BookingFlowArgs.LocationSelected(msg.output.shop),
                            )
                        }
                    }
                    is HomeMainFlow.Output.LogoPositionLoaded -> {
                        //to get the position of the first logo after loading finished
                        Upd(
                            state = state.copy(processingState = RootFlow.State.ProcessingState.Empty(msg.output.firstItemLogoPosition)),
                            effects = setOf(
                                RootFlow.Effects.SendAccountDeletionInput(input = AccountDeletionAction.Input.MainScreenLoadSuccessfully),
                                RootFlow.Effects.SendSplashInput(input = SplashInput.MainScreenLoadSuccessfully)
                            )
                        )
                    }
                    is HomeMainFlow.Output.Navigation.OpenCreditCards -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.OpenSignInWithKyc -> {
                        // This check reads the `authState` stored by `AuthStateChanged`. Any state
                        // other than `Kyc` is logged as an assertion failure and the request is
                        // dropped, with state unchanged.
                        if (state.authState !is AuthorizationFeature.State.AuthState.Kyc) {
                            val e = AssertionException("Asked to show sign in from KYC, but we are not in KYC")
                            Logger.error(e)
                            Upd(state, emptySet())
                        } else {
                            Logger.error("Not supported yet")
                            Upd(state, emptySet())
                        }
                    }
                    is HomeMainFlow.Output.Navigation.OpenAppointments -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.OpenSignUpOrSignInChooser -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.OpenProfile -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.OpenLookUpAppointment -> {
                        // This opens the appointment lookup screen with `clearContainer` set. That
                        // screen's `Close` output, or an `AppointmentFound` that passes the checks
                        // above, exits it again.
                        stateWithEffect(
                            state,
                            NavigationEffects.NavigateTo(
                                screen = Screens.Root.appointmentLookup(),
                                clearContainer = true,
                                routerProvider = { it.router },
                            )
                        )
                    }
                    is HomeMainFlow.Output.Navigation.OpenAppointment -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.OpenWebView -> {
                        Logger.error("Not supported yet")
                        Upd(state, emptySet())
                    }
                    is HomeMainFlow.Output.Navigation.SignOut -> {
                        // Sign-out marks the state as `Processing`, tells the authorization
                        // feature the user signed out, and resets the home main flow's location
                        // filter to a default `LocationFilter()`. In this update, only `Loaded`,
                        // `LogoPositionLoaded` and `ReservationLoadingFailed` move
                        // `processingState` away from `Processing`.
                        Upd(
                            state.copy(processingState = RootFlow.State.ProcessingState.Processing),
                            setOf(
                                RootFlow.Effects.SendAuthFeature(wish = AuthorizationFeature.Wish.SignedOut),
                                RootFlow.Effects.SendHomeMainFlowInput(input = HomeMainFlow.Input.SetLocationFilter(locationFilter = LocationFilter()))
                            )
                        )
                    }
                }
                is RootFlow.Msg.ChildOutput.SplashScreenOutput -> when (msg.output) {
                    is SplashOutput.RetryContentLoad -> {
                        // A retry from splash asks for the home main flow input to be emitted
                        // again. No new `AppStart` message passes through update, so the start
                        // input chosen earlier is what gets reused.
                        stateWithEffect(
                            state,
                            RootFlow.Effects.ReEmitHomeMainFlowInput,
                        )
                    }
                    is SplashOutput.SplashRemoved -> {
                        // Map view set-up and the NPS helper notification are issued together only
                        // once splash reports that it was removed. The state is left unchanged.
                        Upd(
                            state = state,
                            effects = setOf(
                                RootFlow.Effects.InitMapView,
                                RootFlow.Effects.NotifyNpsHelperSplashScreenRemoved,
                            )
                        )
                    }
                }
            }
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle,
), HomeMainFlow.ParentListener, BookingFlow.ParentListener,
    AppointmentList.ParentListener {

    // Child outputs are wrapped as messages and sent through dispatch, so they pass through update like
    // any other message.
    override fun onOutput(output: HomeMainFlow.Output) {
        dispatch(RootFlow.Msg.ChildOutput.HomeMainFlowOutput(output = output))
    }

    override fun onOutput(output: BookingFlow.Output) {
        // Booking flow outputs are wrapped the same way and reach the `BookingFlowOutput` branch
        // of update.
        dispatch(RootFlow.Msg.ChildOutput.BookingFlowOutput(output = output))
    }

    override fun onOutput(output: AppointmentList.Output) {
        Logger.error("Not supported yet")
        //TODO: implement this
    }
}
