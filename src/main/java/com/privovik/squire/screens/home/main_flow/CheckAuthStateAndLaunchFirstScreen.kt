/*
 * Chooses the first screen of the home flow from the current authorization state and returns it as
 * a cold Flow of HomeMainFlow.Msg built from the flow's Deps. On a first launch, a signed-out user
 * gets a Google Play install referrer lookup, which can open an appointment. Every other path
 * either loads a reservation or calls showMainScreen, and the state argument is only passed on to
 * showMainScreen.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.data.GooglePlayReferrerResult
import com.privovik.squire.data.auth.AuthorizationFeature
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.transform
import com.privovik.common.logging.Logger

fun HomeMainFlow.Effects.CheckAuthStateAndLaunchFirstScreen(
    state: HomeMainFlow.State
): suspend CoroutineScope.(HomeMainFlow.Deps) -> Flow<HomeMainFlow.Msg> = { deps ->
    flow {
        // The state is read once, when the flow is collected; a state that matches no branch
        // finishes the flow without emitting anything.
        when (val authState = deps.authorizationFeature.state.state) {
            is AuthorizationFeature.State.AuthState.SignedOut -> {
                // Only the presence of the launched key is checked, not its value, so any stored
                // entry counts as a past launch.
                if (!deps.sharedPreferences.contains("launched")) {
                    val referrerService = deps.referrerService
                    // emitAll suspends until the referrer stream completes or its error is caught,
                    // so the launched flag below is written only after that.
                    emitAll(referrerService.continuation
                        // Connecting happens after the stream is subscribed, so a result delivered on
                        // connect has a consumer in place.
                        .mergeWith(Completable.fromAction { referrerService.connect() })
                        .asFlow()
                        .transform {
                            // Only WithReferrer yields a message; filterIsInstance drops the Unit
                            // from the other branches, so on those paths the screen change comes
                            // from showMainScreen alone.
                            when (it) {
                                is GooglePlayReferrerResult.NoReferrer -> {
                                    showMainScreen(deps, state)
                                    emit(Unit)
                                }
                                is GooglePlayReferrerResult.WithReferrer -> {
                                    emit(HomeMainFlow.Msg.OpenAppointment(it.appointmentId))
                                }
                                is GooglePlayReferrerResult.Error -> {
                                    Logger.error(it.error)
                                    showMainScreen(deps, state)
                                    emit(Unit)
                                }
                            }
                        }
                        .catch {
                            // An upstream error ends the referrer stream, and it still falls back
                            // to the main screen.
                            Logger.error(it)
                            showMainScreen(deps, state)
                        }
                        .filterIsInstance<HomeMainFlow.Msg>())
                    // Marks the first launch so the referrer is only requested once.
                    deps.sharedPreferences.edit()
                        .putBoolean("launched", true)
                        .apply()
                    // Returning here skips the showMainScreen call below, so home content is not
                    // loaded twice on first launch.
                    return@flow
                }
                // Reached when the user is signed out and the app has launched before.
                showMainScreen(deps, state)
            }
            is AuthorizationFeature.State.AuthState.Kyc -> {
                // KYC users go straight to their reservation, with no location and no forced
                // refresh, and the loadReservation result is the only message emitted.
                emit(
                    loadReservation(
                        deps,
                        authState.reservationCode,
                        locationId = null,
                        forceRefresh = false,
                    )
                )
            }
            is AuthorizationFeature.State.AuthState.SignedIn -> {
                // A null, empty or whitespace-only code such as " " falls back to the main screen.
                if (!authState.reservationCode.isNullOrBlank()) {
                    emit(
                        loadReservation(
                            deps,
                            authState.reservationCode,
                            locationId = null,
                            forceRefresh = false,
                        )
                    )
                } else {
                    showMainScreen(deps, state)
                }
            }
            else -> {
            }
        }
    }
}
