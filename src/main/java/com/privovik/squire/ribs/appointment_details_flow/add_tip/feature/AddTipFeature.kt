/*
 * Runs an MVICore feature that lets the user pick a tip for an appointment and save it. Each Wish
 * goes to ActorImpl, which turns it into Effects: most are emitted at once, but AddTip calls the
 * repository on the io scheduler and delivers the result on the main thread. ReducerImpl folds
 * each Effect into State, working out tip percent and cents from the appointment's serviceCost and
 * its availableTips presets. NewsPublisherImpl then reads the wish, the effect and the new state
 * and emits News for cancel, tip selection, custom amounts and an applied tip. Tip maths depends
 * on the appointment already being in State: without it, preset picks fall back to a
 * default-constructed Tip and cost is treated as 0.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Tip
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * The repository is used only by the actor and the error shower only by the reducer; the feature
 * starts from a default State.
 */
class AddTipFeature @Inject constructor(
		appointmentRepository: AppointmentRepository,
		errorShower: CanShowError
) :
        ActorReducerFeature<AddTipFeature.Wish,
                AddTipFeature.Effect,
                AddTipFeature.State,
                AddTipFeature.News>(
                State(),
                BootStrapperImpl(),
                ActorImpl(appointmentRepository),
                ReducerImpl(errorShower),
                NewsPublisherImpl()) {

    /**
     * tipPercent and tipInCents describe the same tip and are written together; isLoading is set
     * by LoadingStarted and cleared by Error, Cancel, TipApplied and SetTipInfo.
     */
    data class State(
            val appointment: AppointmentForValidation? = null,
            val tipPercent: Int = 0,
            val tipInCents: Long = 0,
            val isLoading: Boolean = false,
            val tipSelected: AddTipView.TipSelected? = null,
            val isCancelled: Boolean = false
    )

    sealed class Wish {
        data class SelectTip(val selected: AddTipView.TipSelected) : Wish()
        data class UpdateCustomTip(val value: Long) : Wish()
        data class SetAppointment(val appointment: AppointmentForValidation) : Wish()
        /**
         * Validating stores the appointment and enters loading; Data stores the appointment and
         * the tip, which clears loading.
         */
        data class SetAppointmentAndTipInfo(val appointment: AppointmentForValidation, val tipInfo: TipInfo) : Wish() {
            sealed class TipInfo {
                object Validating : TipInfo()
                data class Data(val tipPercent: Int, val tipInCents: Long) : TipInfo()
            }
        }

        object AddTip : Wish()
        object Cancel : Wish()
    }

    sealed class Effect {
        data class SelectTip(val selected: AddTipView.TipSelected) : Effect()
        data class UpdateCustomTip(val amount: Long) : Effect()
        data class Error(val message: String) : Effect()
        data class SetAppointment(val appointment: AppointmentForValidation) : Effect()
        data class SetTipInfo(val tipPercent: Int, val tipInCents: Long) : Effect()
        object Cancel : Effect()
        object LoadingStarted : Effect()
        data class TipApplied(val appointment: Appointment) : Effect()
    }

    sealed class News {
        data class TipApplied(val appointment: Appointment) : News()
        object Cancelled : News()
        data class CustomTipSelected(val tipInCents: Long) : News()
        data class TipPercentSelected(val tipPercent: Int) : News()
    }

    class BootStrapperImpl : Bootstrapper<Wish> {
        /**
         * Emits nothing, so the feature only reacts to wishes sent from outside.
         */
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class ActorImpl(private val appointmentRepository: AppointmentRepository) : Actor<State, Wish, Effect> {
        override fun invoke(stateInput: State, wishInput: Wish): Observable<out Effect> {
            return when (wishInput) {
                is Wish.SelectTip -> {
                    Observable.just(Effect.SelectTip(wishInput.selected))
                }
                is Wish.UpdateCustomTip -> {
                    Observable.just(Effect.UpdateCustomTip(wishInput.value))
                }
                is Wish.AddTip -> {
                    val appointment = stateInput.appointment
                    // With no appointment, Error is emitted without LoadingStarted, so isLoading
                    // stays unchanged.
                    if (appointment == null) {
                        Observable.just(Effect.Error("Can't find your appointment"))
                    } else {
                        // Saves the tip currently in State as "tipAmount", with an empty id if
                        // appointmentId is null. startWith makes the reducer see LoadingStarted
                        // before the result. The cast lets onErrorReturn emit Error in the same
                        // stream, and a throwable with no message becomes an empty string.
                        appointmentRepository
                                .updateAppointment(appointment.appointmentId ?: "", mapOf("tipAmount" to stateInput.tipInCents))
                                .toObservable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { Effect.TipApplied(it) }
                                .cast(Effect::class.java)
                                .onErrorReturn { Effect.Error(it.message ?: "") }
                                .startWith(Effect.LoadingStarted)
                    }
                }
                is Wish.Cancel -> {
                    Observable.just(Effect.Cancel)
                }
                is Wish.SetAppointment -> {
                    Observable.just(Effect.SetAppointment(wishInput.appointment))
                }
                is Wish.SetAppointmentAndTipInfo -> {
                    when (val tipInfo = wishInput.tipInfo) {
                        is Wish.SetAppointmentAndTipInfo.TipInfo.Validating -> {
                            // SetAppointment comes first so the appointment is already in State
                            // when LoadingStarted is reduced.
                            Observable.just<Effect>(
                                    Effect.SetAppointment(wishInput.appointment),
                                    Effect.LoadingStarted
                            )
                        }
                        is Wish.SetAppointmentAndTipInfo.TipInfo.Data -> {
                            // Order matters: the reducer reads the appointment from the incoming
                            // state, so SetTipInfo can match presets against this appointment only
                            // if SetAppointment is reduced first.
                            Observable.just<Effect>(
                                    Effect.SetAppointment(wishInput.appointment),
                                    Effect.SetTipInfo(tipInfo.tipPercent, tipInfo.tipInCents)
                            )
                        }
                    }
                }
            }
        }
    }

    class ReducerImpl(private val errorShower: CanShowError) : Reducer<State, Effect> {

        /**
         * Copies percent and cents straight from the preset; cents are not recomputed from
         * serviceCost.
         */
        private fun applyTip(tip: Tip, selected: AddTipView.TipSelected, state: State) =
                state.copy(
                        tipPercent = tip.percentage,
                        tipInCents = tip.amount,
                        tipSelected = selected
                )

        private fun applyTipPercent(percent: Int,
                                    selected: AddTipView.TipSelected,
                                    state: State): State {
            // Cents come from integer maths that truncates: cost 2550 at 15 percent gives 38250 /
            // 100 = 382. A missing appointment gives 0 cents.
            val appointmentCostCents =
                    state.appointment?.serviceCost ?: 0L
            return state.copy(
                    tipPercent = percent,
                    tipInCents = appointmentCostCents * percent / 100,
                    tipSelected = selected
            )
        }

        override fun invoke(stateInput: State, effectInput: Effect): State {
            var state = stateInput
            // Read once from the incoming state; no single effect both changes the appointment and
            // uses it.
            val appointment = state.appointment
            when (effectInput) {
                is Effect.SelectTip -> {
                    when (effectInput.selected) {
                        AddTipView.TipSelected.FIRST -> {
                            // getOrNull turns a missing preset, or a missing appointment or list,
                            // into a default Tip rather than throwing.
                            val tip = appointment?.availableTips?.getOrNull(0) ?: Tip()
                            state = applyTip(tip, effectInput.selected, state)
                        }
                        AddTipView.TipSelected.SECOND -> {
                            val tip = appointment?.availableTips?.getOrNull(1) ?: Tip()
                            state = applyTip(tip, effectInput.selected, state)
                        }
                        AddTipView.TipSelected.THIRD -> {
                            val tip = appointment?.availableTips?.getOrNull(2) ?: Tip()
                            state = applyTip(tip, effectInput.selected, state)
                        }
                        AddTipView.TipSelected.FORTH -> {
                            val tip = appointment?.availableTips?.getOrNull(3) ?: Tip()
                            state = applyTip(tip, effectInput.selected, state)
                        }
                        AddTipView.TipSelected.NONE -> {
                            // NONE always means 0 percent and 0 cents.
                            state = applyTipPercent(0, effectInput.selected, state)
                        }
                        AddTipView.TipSelected.CUSTOM -> {
                            // Keeps the current percent and recomputes cents from cost, so an
                            // entered amount can drift: cost 3000 with 500 cents gives 16 percent,
                            // then 3000 * 16 / 100 = 480 cents.
                            state = applyTipPercent(state.tipPercent, effectInput.selected, state)
                        }
                    }
                }
                is Effect.UpdateCustomTip -> {
                    val amount = effectInput.amount
                    val selected = AddTipView.TipSelected.CUSTOM
                    val appointmentCost = appointment?.serviceCost ?: 0L
                    // When cost is zero or there is no appointment, only a log line is written and
                    // State is left as it was.
                    if (appointmentCost == 0L) {
                        Timber.e("Zero appointment cost: %s", appointment)
                    } else {
                        // Truncates toward zero: 450 cents on a cost of 2000 gives 22.5, stored as
                        // 22.
                        val percent = (amount.toDouble() / appointmentCost * 100).toInt()
                        state = state.copy(
                                tipPercent = percent,
                                tipInCents = amount,
                                tipSelected = selected
                        )
                    }
                }
                is Effect.Error -> {
                    errorShower.showError()
                    // The Error message is not shown; errorShower is told only that an error
                    // happened.
                    state = state.copy(isLoading = false)
                }
                is Effect.Cancel -> {
                    // Setting isCancelled also ends any loading in progress.
                    state = state.copy(isCancelled = true, isLoading = false)
                }
                is Effect.LoadingStarted -> {
                    state = state.copy(isLoading = true)
                }
                is Effect.TipApplied -> {
                    state = state.copy(isLoading = false)
                }
                is Effect.SetAppointment -> {
                    state = state.copy(appointment = effectInput.appointment)
                }
                is Effect.SetTipInfo -> {
                    val tipInCents = effectInput.tipInCents

                    // Select the preset whose percentage matches the given tip, if any
                    val tipSelected =
                            if (tipInCents == 0L && effectInput.tipPercent == 0) {
                                // A zero tip keeps CUSTOM if the user was already entering a
                                // custom amount; otherwise it shows as NONE.
                                if (state.tipSelected == AddTipView.TipSelected.CUSTOM) {
                                    AddTipView.TipSelected.CUSTOM
                                } else {
                                    AddTipView.TipSelected.NONE
                                }
                            } else if (appointment?.availableTips?.getOrNull(0)?.percentage == effectInput.tipPercent) {
                                AddTipView.TipSelected.FIRST
                            } else if (appointment?.availableTips?.getOrNull(1)?.percentage == effectInput.tipPercent) {
                                AddTipView.TipSelected.SECOND
                            } else if (appointment?.availableTips?.getOrNull(2)?.percentage == effectInput.tipPercent) {
                                AddTipView.TipSelected.THIRD
                            } else if (appointment?.availableTips?.getOrNull(3)?.percentage == effectInput.tipPercent) {
                                AddTipView.TipSelected.FORTH
                            } else if (tipInCents == 0L) {
                                AddTipView.TipSelected.NONE
                            } else {
                                AddTipView.TipSelected.CUSTOM
                            }

                    // Clearing isLoading here ends the loading state that the Validating branch
                    // started.
                    state = state.copy(
                            tipPercent = effectInput.tipPercent,
                            tipInCents = effectInput.tipInCents,
                            isLoading = false,
                            tipSelected = tipSelected
                    )
                }
            }
            return state
        }
    }

    /**
     * Runs after the reducer, so stateInput is the state that already includes this effect.
     */
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wishInput: Wish, effectInput: Effect, stateInput: State): News? = when {
            // Checked before any effect, so every effect from a Cancel wish maps to Cancelled.
            wishInput is Wish.Cancel -> News.Cancelled
            effectInput is Effect.SelectTip -> {
                // Reports from the reduced state, so a preset pick sends the preset's percent and
                // a CUSTOM pick sends the recomputed cents.
                if (stateInput.tipSelected == AddTipView.TipSelected.CUSTOM) {
                    News.CustomTipSelected(stateInput.tipInCents)
                } else {
                    News.TipPercentSelected(stateInput.tipPercent)
                }
            }
            // Sends the requested amount even when the reducer ignored it because the cost was
            // zero.
            effectInput is Effect.UpdateCustomTip -> News.CustomTipSelected(effectInput.amount)
            // Emitted only when the save succeeds; a failed save produces Error, which publishes
            // no News.
            effectInput is Effect.TipApplied -> News.TipApplied(effectInput.appointment)
            else -> null
        }
    }
}
