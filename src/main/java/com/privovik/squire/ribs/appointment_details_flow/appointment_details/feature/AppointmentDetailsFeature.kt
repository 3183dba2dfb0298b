/*
 * Runs the appointment details screen as an MVICore feature. The bootstrapper sends a first wish.
 * The actor turns each wish into a stream of effects, some of them network calls on the io
 * scheduler that are observed on the main thread. The reducer folds each effect into State, and
 * the news publisher turns some effects into one-off News for the screen or router. Wishes that
 * need an account go through requireSignIn, which swaps the whole stream for a SignIn effect when
 * State.isAuthenticated is false. The reducer then stores the wish in nextWish.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.migration.Address
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Barber
import com.privovik.squire.data.migration.Location
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The initial state always takes the id from the args. It has an appointment only when the args
 * are an AppointmentObject; otherwise appointment stays null until loadAppointment's
 * SetAppointmentInfo effect arrives.
 */
class AppointmentDetailsFeature(
    appointmentDetailsArgs: AppointmentDetailsArgs,
    appointmentRepository: AppointmentRepository,
    errorShower: CanShowError,
    errorDelegate: ErrorDelegate,
    authFeature: AuthorizationFeature,
) : ActorReducerFeature<
        AppointmentDetailsFeature.Wish,
        AppointmentDetailsFeature.Effect,
        AppointmentDetailsFeature.State,
        AppointmentDetailsFeature.News
        >(
    initialState = State(
        appointmentId = appointmentDetailsArgs.id,
        appointment = (appointmentDetailsArgs as? AppointmentDetailsArgs.AppointmentObject)?.appointment
    ),
    bootstrapper = BootStrapperImpl(appointmentDetailsArgs),
    actor = ActorImpl(appointmentRepository, authFeature, errorDelegate, errorShower),
    reducer = ReducerImpl(errorShower),
    newsPublisher = NewsPublisherImpl()
) {

    sealed class Wish {
        data class SetAppointmentInfo(val appointmentInfo: Appointment) : Wish()

        /**
         * The actor unwraps this wrapper one level only. A HandleWish nested inside another, or
         * one holding null, produces no effects.
         */
        data class HandleWish(val wish: Wish?) : Wish()
        data class BootstrapAppointment(val appointmentId: String) : Wish()

        /**
         * Reloads the appointment only when authFeature reports SignedIn; otherwise nothing
         * happens.
         */
        object UpdateAppointment : Wish()
        object GetDirections : Wish()
        object Reschedule : Wish()
        object Cancel : Wish()
        object SendMessage : Wish()
        object AddTip : Wish()
        object AddCode : Wish()
        object ShowRecurringSettings : Wish()
        object ToggleTaxesDetails : Wish()
        object RemovePromoCode : Wish()
        object Close : Wish()
        object Rebook : Wish()
        object AddToCalendar : Wish()
        object RescheduleUiClosed : Wish()

        data class SetAuthState(val isAuthenticated: Boolean) : Wish()
        data class CancelIsShown(val shown: Boolean) : Wish()
    }

    // isAuthenticated starts false and changes only through SetAuthState, so every wish gated by
    // requireSignIn asks for sign-in until that wish has been sent. nextWish keeps the last wish
    // that was turned into a sign-in request.
    data class State(
        val appointmentId: String,
        val appointment: Appointment? = null,
        val taxesExpanded: Boolean = false,
        val cancelIsShown: Boolean = false,
        val rescheduleIsShown: Boolean = false,
        val isLoading: Boolean = false,
        val isCancelLoading: Boolean = false,
        val isAuthenticated: Boolean = false,
        val nextWish: Wish? = null
    )

    sealed class Effect {
        data class SetAppointmentInfo(val appointmentInfo: Appointment) : Effect()
        data class GetDirections(val loc: Location?, val address: Address?) : Effect()
        object AddCode : Effect()
        object AddTip : Effect()
        object AppointmentCancelled : Effect()
        object ToggleTaxes : Effect()
        object AddToCalendar : Effect()
        object RemoveTip : Effect()
        object Reschedule : Effect()
        object Close : Effect()
        object Loading : Effect()
        object CancelDialogLoading : Effect()
        object Rebook : Effect()
        object ShowRecurringSettings : Effect()
        object Nothing : Effect()
        object RescheduleUiClosed : Effect()

        data class SetAuthState(val isAuthenticated: Boolean) : Effect()
        /**
         * Carries the wish that was blocked, so the reducer can keep it in State.nextWish.
         */
        data class SignIn(val nextWish: Wish) : Effect()
        data class Error(val throwable: Throwable) : Effect()
        data class ChangeCancelIsShown(val shown: Boolean) : Effect()
    }

    // One-shot events for the caller, emitted after the reducer has applied the effect, so the
    // publisher reads the updated state.
    sealed class News {
        data class ShowDirections(val loc: Location?, val address: Address?) : News()
        data class AddCode(val appointment: Appointment) : News()
        data class AddTip(val appointment: Appointment) : News()
        data class AddToCalendar(val appointment: Appointment) : News()
        data class Reschedule(
            val appointmentId: String,
            val shop: com.privovik.squire.data.migration.Shop,
            val barber: Barber,
            val serviceDuration: Int
        ) : News()

        data class ShowRecurringSettings(val appointmentId: String) : News()
        data class Rebook(val appointment: Appointment) : News()

        object CancelAppointment : News()
        object SignIn : News()
        object Close : News()
    }

    // An AppointmentObject already holds the data, so the bootstrapper only sends a refresh, and
    // that refresh runs only when signed in. Any other args load by id, whatever the auth state.
    class BootStrapperImpl(private val args: AppointmentDetailsArgs) : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> =
            when (args) {
                is AppointmentDetailsArgs.AppointmentObject -> Observable.just(Wish.UpdateAppointment)
                else -> Observable.just(Wish.BootstrapAppointment(args.id))
            }
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository,
        private val authFeature: AuthorizationFeature,
        val errorDelegate: ErrorDelegate,
        val errorShower: CanShowError,
    ) : Actor<State, Wish, Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // Unwraps HandleWish so its inner wish is handled like a direct one. The unwrapped
            // value can be null, which the null branch covers.
            val _wish = if (wish is Wish.HandleWish) wish.wish else wish

                return when (_wish) {
                    is Wish.BootstrapAppointment -> loadAppointment(_wish.appointmentId)

                    is Wish.UpdateAppointment -> {
                        // Checks the live AuthorizationFeature state, not State.isAuthenticated,
                        // so a refresh can run before SetAuthState has ever been sent.
                        when (authFeature.state.state) {
                            is AuthorizationFeature.State.AuthState.SignedIn -> loadAppointment(
                                state.appointmentId
                            )
                            else -> Observable.empty()
                        }
                    }
                    is Wish.Close -> Observable.just(Effect.Close)
                    is Wish.Cancel ->
                        appointmentRepository.api.cancelAppointment(
                            state.appointment!!.id,
                            mapOf("sendNotifications" to true)
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                            .flatMap { Observable.just(Effect.AppointmentCancelled) }
                            .cast(Effect::class.java)
                            .onErrorResumeNext { throwable: Throwable ->
                                errorDelegate.propagateError(throwable)
                                // The error goes both to the shared ErrorDelegate and to an Error
                                // effect. The reducer shows the error and clears isCancelLoading,
                                // so the cancel dialog stops spinning. CancelDialogLoading is
                                // emitted first through startWith, before the request completes.
                                Observable.just<Effect>(Effect.Error(throwable))
                            }
                            .startWith(Effect.CancelDialogLoading)
                            .requireSignIn(_wish, state)
                    is Wish.Reschedule -> Observable.just(Effect.Reschedule)
                        .requireSignIn(_wish, state)
                    is Wish.SetAppointmentInfo ->
                        Observable.just(Effect.SetAppointmentInfo(_wish.appointmentInfo))
                    is Wish.Rebook ->
                        Observable.just(Effect.Rebook)
                            .requireSignIn(_wish, state)
                    is Wish.ShowRecurringSettings ->
                        Observable.just(Effect.ShowRecurringSettings)
                            .requireSignIn(_wish, state)
                    is Wish.AddToCalendar ->
                        Observable.just(Effect.AddToCalendar)
                    is Wish.GetDirections -> {
                        // The reducer keeps the appointment in State, so the shop comes from the
                        // last loaded or passed-in appointment.
                        val shop = state.appointment?.shop
                        // If shop is null, both safe calls give null and this branch is taken. So
                        // in the else branch shop is known to be non-null and the !! below holds.
                        // For example, a shop with an address but no location yields
                        // GetDirections(null, address).
                        if (shop?.location == null && shop?.address == null) {
                            Timber.e("Trying to get directions without having a shop address or location")
                            Observable.empty()
                        } else {
                            Observable.just(Effect.GetDirections(shop!!.location, shop.address))
                        }
                    }
                    is Wish.AddCode ->
                        Observable.just(Effect.AddCode)
                            .requireSignIn(_wish, state)
                    is Wish.AddTip ->
                        Observable.just(Effect.AddTip)
                            .requireSignIn(_wish, state)
                    is Wish.SetAuthState ->
                        Observable.just(Effect.SetAuthState(_wish.isAuthenticated))
                    is Wish.CancelIsShown ->
                        Observable.just(Effect.ChangeCancelIsShown(_wish.shown))
                    is Wish.RescheduleUiClosed ->
                        Observable.just(Effect.RescheduleUiClosed)
                    is Wish.SendMessage ->
                        Observable.empty()
                    is Wish.ToggleTaxesDetails ->
                        Observable.just(Effect.ToggleTaxes)
                    is Wish.HandleWish -> Observable.empty()
                    is Wish.RemovePromoCode ->
                        appointmentRepository.api.removePromo(state.appointment?.id ?: "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                            .map { Effect.SetAppointmentInfo(it.body()!!) }
                            .cast(Effect::class.java)
                            .startWith(Effect.Loading)
                            .onErrorReturn { Effect.Error(it) }
                            .requireSignIn(_wish, state)
                    // Reached only from HandleWish(null), after the unwrap above.
                    null -> Observable.empty()
                }
        }

        companion object {
            // Replaces the effect with a sign-in request when the user is not authenticated
            private fun Observable<out Effect>.requireSignIn(wish: Wish, state: State): Observable<out Effect> {
                // The replacement happens when the stream is built. The original chain is cold and
                // never subscribed, so no request runs and no loading flag is set while signed
                // out.
                return if (!state.isAuthenticated) {
                    Observable.just(Effect.SignIn(wish))
                } else this
            }
        }

        /**
         * Emits Loading first, then one SetAppointmentInfo built from the response body.
         * onErrorReturn comes after map and startWith, so both a failed request and an exception
         * thrown while mapping the body end as a single Error effect instead of an error that ends
         * the stream.
         */
        private fun loadAppointment(appointmentId: String): Observable<Effect> {
            return appointmentRepository.api.getAppointment(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { Effect.SetAppointmentInfo(it.body()!!) }
                .cast(Effect::class.java)
                .startWith(Effect.Loading)
                .onErrorReturn {
                    // The reducer clears isLoading on this effect and shows the error through
                    // errorShower.
                    Effect.Error(it)
                }
        }
    }

    // Pure state updates, except that Error effects also call errorShower and log.
    // SetAppointmentInfo replaces the appointment and also resets cancelIsShown and both loading
    // flags, so a fresh load closes a pending cancel prompt.
    class ReducerImpl(private val errorShower: CanShowError) : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.SetAppointmentInfo -> state.copy(
                    appointmentId = effect.appointmentInfo.id,
                    appointment = effect.appointmentInfo,
                    cancelIsShown = false,
                    isLoading = false,
                    isCancelLoading = false
                )
                is Effect.ToggleTaxes -> state.copy(taxesExpanded = !state.taxesExpanded)
                is Effect.ChangeCancelIsShown -> state.copy(cancelIsShown = effect.shown)
                is Effect.Error -> {
                    // Runs once for every Error effect, whether it comes from loading, cancelling
                    // or removing a promo code.
                    errorShower.showError()
                    Timber.e(effect.throwable)
                    // Both flags are cleared because one Error effect can end either a normal load
                    // or a cancel request.
                    state.copy(isLoading = false, isCancelLoading = false)
                }
                is Effect.Loading -> state.copy(isLoading = true)
                is Effect.CancelDialogLoading -> state.copy(isCancelLoading = true)
                is Effect.Close -> state.copy(isLoading = false, isCancelLoading = false)
                is Effect.SetAuthState -> state.copy(isAuthenticated = effect.isAuthenticated)
                is Effect.SignIn -> state.copy(nextWish = effect.nextWish)
                is Effect.GetDirections,
                is Effect.AddCode,
                is Effect.AddTip,
                is Effect.RemoveTip -> state
                is Effect.Reschedule -> state.copy(rescheduleIsShown = true)
                is Effect.Rebook,
                is Effect.ShowRecurringSettings,
                is Effect.Nothing,
                is Effect.AddToCalendar,
                is Effect.AppointmentCancelled -> state
                is Effect.RescheduleUiClosed -> state.copy(rescheduleIsShown = false)
            }
    }

    // Returns null for effects that only change state, so no News is sent for them. Several
    // branches also return null when the appointment data they need is absent.
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.GetDirections ->
                    News.ShowDirections(effect.loc, effect.address)
                is Effect.AddCode ->
                    state.appointment?.let { News.AddCode(it) }
                is Effect.AddTip ->
                    state.appointment?.let { News.AddTip(it) }
                is Effect.Close -> News.Close
                is Effect.SignIn -> News.SignIn
                is Effect.ShowRecurringSettings ->
                    News.ShowRecurringSettings(state.appointment?.id ?: "")
                is Effect.Rebook -> News.Rebook(state.appointment!!)
                is Effect.AddToCalendar -> {
                    // The appointment is checked first, so the calendar request is only sent with
                    // a non-null appointment; otherwise the error is logged and no News is sent.
                    if (state.appointment != null)
                        News.AddToCalendar(state.appointment)
                    else {
                        Timber.e("Trying to open a calendar when appointment is null")
                        null
                    }
                }
                is Effect.Reschedule -> {
                    // Rescheduling needs both a shop and a barber from the appointment. The
                    // appointment id and duration are passed along with them.
                    val appointment = state.appointment
                    if (appointment?.shop != null && appointment.barber != null)
                        News.Reschedule(appointment.id, appointment.shop!!, appointment.barber!!, appointment.duration)
                    else {
                        // Logs the whole appointment so the missing field can be seen; returning
                        // null means the reschedule screen is not opened, while the reducer has
                        // already set rescheduleIsShown.
                        Timber.e(IllegalArgumentException("Can't reschedule appointment, missing some data. Appt: $appointment"))
                        null
                    }
                }

                is Effect.AppointmentCancelled -> News.CancelAppointment
                is Effect.Error,
                is Effect.Loading,
                is Effect.CancelDialogLoading,
                is Effect.SetAuthState,
                is Effect.SetAppointmentInfo,
                is Effect.ToggleTaxes,
                is Effect.ChangeCancelIsShown,
                is Effect.RemoveTip,
                is Effect.Nothing,
                is Effect.RescheduleUiClosed -> null
            }
    }

}
