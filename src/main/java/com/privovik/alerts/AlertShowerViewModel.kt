/*
 * MVU view model that holds the alerts on screen. A ShowAlert input appends an alert whose uid is
 * the elapsed realtime at creation. OnAlertJustShown attaches a ValueAnimator to that alert and
 * emits a ManageAnimatorLifecycle effect for it. HideAlert drops the alert by uid. Both the
 * initial value and the lambda that receives an existing state start with a SubscribeToInputs
 * effect.
 */
package com.privovik.alerts

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.data.Alert
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

class AlertShowerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: AlertShower.Deps
) : EffektViewModel<AlertShower.State, AlertShower.Msg, AlertShower.Deps>(
    stateWithEffect(
        AlertShower.State(emptyList()),
        AlertShower.Effects.SubscribeToInputs
    ),
    { stateWithEffect(it, AlertShower.Effects.SubscribeToInputs) },
    update@{ msg, state ->
        when (msg) {
            is AlertShower.Msg.Input -> {
                when (val input = msg.input) {

                    is AlertShower.Input.ShowAlert -> {
                        // The animator stays null here, because the OnAlertJustShown branch
                        // accepts only alerts that have no animator yet.
                        val alert = Alert(
                            SystemClock.elapsedRealtime(),
                            input.durationInMillis,
                            input.message,
                            input.type,
                            null
                        )
                        Upd(AlertShower.State(state.alerts + alert), emptySet())
                    }

                }
            }

            is AlertShower.Msg.OnAlertJustShown -> {
                val alert = msg.alert

                val foundAlert =
                    state.alerts.find { it == alert }

                // Data class equality includes the animator, so only an alert that still has none
                // can match; a repeated or unknown alert is reported and the state is returned
                // unchanged.
                if (!(foundAlert != null && foundAlert.animator == null)) {
                    Timber.e(AssertionException("Failed requirement"))
                    return@update Upd(state, emptySet())
                }

                val shownAt = SystemClock.elapsedRealtime()
                val alertDuration = alert.duration
                // shownAt is read just above, so elapsed is about 0; with a duration of 3000 the
                // position rounds to 0 and the animator runs from 0 to 720 over about 3000 ms.
                val elapsed =
                    SystemClock.elapsedRealtime() - shownAt
                // Progress runs on a 0..720 scale
                val position =
                    min(720, ((720 * elapsed).toFloat() / alertDuration)
                        .roundToInt())
                val duration = alert.duration - elapsed

                val animator = ValueAnimator().apply {
                    setIntValues(position, 720)
                    setDuration(duration)
                    interpolator =
                        AccelerateDecelerateInterpolator()
                }

                // Replaces the matched entry with a copy that carries the animator, so every alert
                // keeps its place in the list.
                val alerts = state.alerts.map {
                    if (it == alert) {
                        Alert(
                            it.alertUid,
                            it.duration,
                            it.message,
                            it.type,
                            animator
                        )
                    } else {
                        it
                    }
                }

                val newState = AlertShower.State(alerts)
                val startAnimation =
                    AlertShower.Effects.ManageAnimatorLifecycle(
                        animator,
                        alert
                    )
                stateWithEffect(newState, startAnimation)
            }

            is AlertShower.Msg.HideAlert -> {
                // Matches by uid rather than by equality, so the alert is found whether or not it
                // has an animator yet.
                val alerts = state.alerts.filter { it.alertUid != msg.alert.alertUid }
                val newState = AlertShower.State(alerts)
                Upd(newState, emptySet())
            }
        }
    },
    deps,
    savedStateHandle
)
