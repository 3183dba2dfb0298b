/*
 * Runs the home screen's main flow as an MVICore feature: the actor turns each wish into effects,
 * the reducer folds auth and customer effects into header state, and the news publisher forwards
 * one-off events to subscribers. The bootstrapper sends LoadCustomer at start only when the user
 * is already signed in. Repository work runs on Schedulers.io() and is delivered on the main
 * thread. Load errors become LoadFailed or DeeplinkAuthError effects instead of ending the effect
 * stream. ReservationLoaded, ScrollToTop and the error effects leave state unchanged and reach the
 * UI only as news.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.feature

import app.mainflow.ReservationLoader
import app.mainflow.ReviewCustomerHandler
import android.util.Log
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainFlowFeature @Inject constructor(appointmentRepository: AppointmentRepository,
                                          customerRepository: CustomerRepository,
                                          authorizationFeature: AuthorizationFeature,
                                          inAppReviewHelper: InAppReviewHelper,
                                          npsSurveyHelper: NpsSurveyHelper,
) : ActorReducerFeature<MainFlowFeature.Wish, MainFlowFeature.Effect, MainFlowFeature.State, MainFlowFeature.News>(
  State(),
  BootStrapperImpl(authorizationFeature),
  ActorImpl(
    appointmentRepository,
    customerRepository,
    inAppReviewHelper,
    npsSurveyHelper,
    authorizationFeature
  ),
  ReducerImpl(),
  NewsPublisherImpl()
) {

  /**
   * Starts with buttonState Nothing and null name and avatar until an AuthStateUpdated or
   * CustomerUpdated effect fills them in.
   */
  data class State(
    val buttonState: ButtonState = ButtonState.Nothing,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
  ) {

    /**
     * The reducer maps SignedIn to Menu, Kyc to SignIn and SignedOut to Nothing.
     */
    enum class ButtonState {
      Nothing, SignIn, Menu
    }

  }

  sealed class Wish {
    data class OpenAppointmentFromDeeplink(val appointmentId: String) : Wish()
    object ScrollToTop : Wish()
    object LoadCustomer : Wish()
    data class LoadReservation(val code: String) : Wish()

    /**
     * Loads with reviewEnabled = true and, after a successful load, also marks the NPS survey
     * reservation and evaluates review eligibility.
     */
    data class LoadReservationForNewFs3Appointment(val appointment: Appointment.Booked) : Wish()
    /**
     * Differs from LoadReservation only in calling loadReservation with useCode = true.
     */
    data class OpenReservation(val code: String) : Wish()
    data class SetAuthState(val authState: AuthorizationFeature.State.AuthState) : Wish()
    object BookingFlowCompleted : Wish()

  }

  /**
   * Only AuthStateUpdated and CustomerUpdated change State; every other effect passes through
   * unchanged to the news publisher.
   */
  sealed class Effect {
    data class LoadFailed(val throwable: Throwable) : Effect()
    data class ReservationLoaded(val data: ApptByConfirmationResponse, val openAppointmentWithCode: String?) :
      Effect()

    data class AuthStateUpdated(val authState: AuthorizationFeature.State.AuthState) : Effect()
    data class CustomerUpdated(val customer: Customer) : Effect()
    object DeeplinkAuthError : Effect()
    object ScrollToTop : Effect()
  }

  sealed class News {
    object DeeplinkAuthError : News()
    object ResetPosition : News()
    data class ReservationLoaded(@JvmField val data: ApptByConfirmationResponse, @JvmField val openAppointmentWithCode: String?) :
      News()

    data class LoadFailed(val throwable: Throwable) : News()
  }

  /**
   * Reads the auth state once, when the feature subscribes to the bootstrapper. Later auth changes
   * reach this feature only as SetAuthState wishes.
   */
  class BootStrapperImpl(private val authorizationFeature: AuthorizationFeature) :
    () -> Observable<Wish> {
    override fun invoke(): Observable<Wish> {
      var authState = authorizationFeature.state.state

      if (authState is AuthorizationFeature.State.AuthState.SignedIn) {
        return Observable.just(Wish.LoadCustomer)
      } else {
        return Observable.empty()
      }
    }
  }

  class ActorImpl(
    private val appointmentRepository: AppointmentRepository,
    @JvmField val customerRepository: CustomerRepository,
    @JvmField val inAppReviewHelper: InAppReviewHelper,
    @JvmField val npsSurveyHelper: NpsSurveyHelper,
    @JvmField val authorizationFeature: AuthorizationFeature
  ) : (State, Wish) -> Observable<out Effect> {
    /**
     * Each branch returns a stream that ends with an effect or completes empty, so a failed
     * request does not stop later wishes from being handled.
     */
    override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
      is Wish.LoadReservationForNewFs3Appointment -> {
        val appointment = wish.appointment
        // Only a ReservationLoaded effect goes on to mark the survey reservation as completed;
        // LoadFailed is filtered out, so a failed load never marks the appointment.
        loadReservation(appointment.confirmationCode, reviewEnabled = true).filter { it is Effect.ReservationLoaded }
            .flatMap({ effect ->
                 npsSurveyHelper.markLastReservationAsCompleted(appointment)
                 // Passes a copy of the stored bookingFlowState with newAppointmentId set to this
                 // appointment. This happens after the survey reservation is marked.
                 inAppReviewHelper.evaluateReviewEligibility(inAppReviewHelper.bookingFlowState.copy(newAppointmentId = appointment.id))
                 // Re-emits the original ReservationLoaded so the reducer and news publisher still
                 // receive it.
                 Observable.just(effect)
               }, false)
      }
      is Wish.LoadReservation -> loadReservation(wish.code)
      is Wish.BookingFlowCompleted -> {
        // Waits 600 ms on the main thread, marks the booking flow completed for the review and
        // refreshes the customer, then emits no effect, so the state is left unchanged.
        Observable.timer(600L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(ReviewCustomerHandler(this, 0))
          .doOnNext { customerRepository.update(null).subscribe(ReviewCustomerHandler(this, 1), {}) }
          .flatMap({ Observable.empty<Effect>() }, false)
      }
      is Wish.OpenReservation -> loadReservation(wish.code, useCode = true)
      is Wish.ScrollToTop -> Observable.just(Effect.ScrollToTop)
      is Wish.LoadCustomer -> {
        // subscribeOn(io) with the scheduler null check, then observeOn(main)
        val scheduler = Schedulers.io() ?: throw NullPointerException("scheduler is null")
        // The customer is fetched off the main thread on the Schedulers.io() scheduler, and onAppLaunched
        // runs as it arrives, before the customer becomes a CustomerUpdated effect on the main
        // thread.
        customerRepository.fetchCustomer(null).subscribeOn(scheduler)
              .doOnSuccess {
                npsSurveyHelper.onAppLaunched()
              }
          .observeOn(
            AndroidSchedulers.mainThread()
          )
        .map { Effect.CustomerUpdated(customer = it) as Effect }
          .toObservable()
          .onErrorReturn { error -> Effect.LoadFailed(error) }
      }
      is Wish.SetAuthState -> Observable.just(Effect.AuthStateUpdated(wish.authState))
      is Wish.OpenAppointmentFromDeeplink -> {
        // Fetches the appointment by id, then loads its reservation by confirmation code with
        // useCode = false. A failed fetch, or a null body or code that makes the !! throw inside
        // flatMap, becomes DeeplinkAuthError. A failed reservation load is already turned into
        // LoadFailed inside loadReservation, so it does not become DeeplinkAuthError.
        val code = wish.appointmentId
        (appointmentRepository.api.getAppointment(code)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> Log.w("MainFlowFeature", "Failed to load appointment $code", error) }
            .flatMap({ it -> loadReservation(it.body()!!.confirmationCode!!, false) }, false))
            .onErrorReturn { Effect.DeeplinkAuthError }
      }
    }

    /**
     * Loads a reservation by confirmation code on Schedulers.io() and delivers it on the main thread;
     * ReservationLoader checks the owner, counts the NPS session and, with reviewEnabled, the review.
     */
    fun loadReservation(code: String, useCode: Boolean = false, reviewEnabled: Boolean = false): Observable<Effect> {
      // Turns the repository result into an Observable so it can be combined with the other actor
      // streams.
      val reservations = appointmentRepository.loadByConfirmationCode(code)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
      // The cast throws ClassCastException if ReservationLoader returns something that is not an
      // Effect, and the onErrorReturn below then turns it into LoadFailed.
      val effects = (reservations)
      .map(ReservationLoader(this, code, useCode, reviewEnabled))
        .cast(Effect::class.java)
        .doOnError { error -> Log.w("MainFlowFeature", "Failed to load reservation", error) }
      // Any error replaces the rest of the stream with a single LoadFailed effect and then
      // completes.
      return (effects)
      .onErrorReturn { error -> Effect.LoadFailed(error) }
    }
  }

  class ReducerImpl() : (State, Effect) -> State {
    override fun invoke(state: State, effect: Effect): State {
      // CustomerUpdated refreshes name and avatar but keeps buttonState. The button changes only
      // when the auth state changes.
      return when (effect) {
        is Effect.AuthStateUpdated -> {
          // Kyc keeps the user's name and avatar like SignedIn, but shows the SignIn button
          // instead of Menu.
          when (val authState = effect.authState) {
            is AuthorizationFeature.State.AuthState.SignedIn -> state.copy(buttonState = State.ButtonState.Menu, firstName = authState.user.firstName, lastName = authState.user.lastName, avatar = authState.user.getAvatar()?.thumbnail)
            is AuthorizationFeature.State.AuthState.SignedOut -> state.copy(buttonState = State.ButtonState.Nothing, firstName = null, lastName = null, avatar = null)
            is AuthorizationFeature.State.AuthState.Kyc -> {
              // The avatar thumbnail is null when getAvatar() returns null.
              state.copy(buttonState = State.ButtonState.SignIn, firstName = authState.user.firstName, lastName = authState.user.lastName, avatar = authState.user.getAvatar()?.thumbnail)
            }
          }
        }
        is Effect.DeeplinkAuthError,
        is Effect.LoadFailed,
        is Effect.ScrollToTop,
        is Effect.ReservationLoaded -> state
        is Effect.CustomerUpdated -> state.copy(firstName = effect.customer.firstName, lastName = effect.customer.lastName, avatar = effect.customer.getAvatar()?.thumbnail)
      }
    }
  }

  /**
   * Returns null when an effect should produce no news. CustomerUpdated, and AuthStateUpdated for
   * any state other than SignedOut, publish nothing.
   */
  class NewsPublisherImpl : (Wish, Effect, State) -> News? {
    override fun invoke(wish: Wish, effect: Effect, state: State): News? {
      return when (effect) {
        is Effect.AuthStateUpdated -> {
          // On sign-out, publishes ReservationLoaded with an empty response whose profile state
          // code is INSUFFICIENT and with no appointment code to open. Subscribers receive this
          // through the same path as a real reservation load.
          if (effect.authState == AuthorizationFeature.State.AuthState.SignedOut) {
            News.ReservationLoaded(
              ApptByConfirmationResponse(
                "", "", ApptByConfirmationResponse.ProfileState(
                  ApptByConfirmationResponse.ProfileState.Code.INSUFFICIENT, emptyList(), null
                ), null, null, null, null, null
              ),
              null
            )
          } else {
            // SignedIn and Kyc publish no news. Their changes reach the UI only through State.
            null
          }
        }
        is Effect.ReservationLoaded -> News.ReservationLoaded(effect.data, effect.openAppointmentWithCode)
        is Effect.LoadFailed -> News.LoadFailed(effect.throwable)
        is Effect.CustomerUpdated -> null
        is Effect.ScrollToTop -> News.ResetPosition
        is Effect.DeeplinkAuthError -> News.DeeplinkAuthError
      }
    }
  }
}
