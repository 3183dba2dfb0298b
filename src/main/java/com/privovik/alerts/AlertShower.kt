package com.privovik.alerts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Parcelable
import com.privovik.alerts.data.Alert
import com.privovik.alerts.data.AlertType
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Text
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

/**
 * The alerts over the screen: each one shown for its time, its progress running down, then taken
 * away (or swiped away earlier).
 */
object AlertShower {

    // How long an alert stays when the sender names no time
    const val DEFAULT_DURATION_MILLIS = 3000L

    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow(extraBufferCapacity = 8)

    sealed class Input {
        data class ShowAlert(
            val message: Text,
            val type: AlertType,
            val durationInMillis: Long = DEFAULT_DURATION_MILLIS,
        ) : Input()
    }

    class Deps @Inject constructor(
        val inputs: Inputs,
    )

    @Parcelize
    data class State(val alerts: List<Alert>) : Parcelable

    sealed class Msg {
        data class Input(val input: AlertShower.Input) : Msg()
        data class OnAlertJustShown(val alert: Alert) : Msg()
        data class HideAlert(val alert: Alert) : Msg()
    }

    object Effects {
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.inputs.map { Msg.Input(it) }
        })

        /**
         * Runs the alert's progress animator; when it ends the alert is hidden. Cancelled with the
         * screen, the animator is cancelled too.
         */
        data class ManageAnimatorLifecycle(
            val animator: ValueAnimator,
            val alert: Alert,
        ) : Effekt<Deps, Msg> by Effekt.invoke({ _ ->
            callbackFlow<Msg> {
                val listener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        trySend(Msg.HideAlert(alert))
                        close()
                    }
                }
                animator.addListener(listener)
                animator.start()
                awaitClose {
                    animator.removeListener(listener)
                    animator.cancel()
                }
            }.flowOn(Dispatchers.Main)
        })
    }
}
