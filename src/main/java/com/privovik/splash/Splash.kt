/*
 * Holds the state, messages, dependencies and effects of a splash screen built on an MVU loop,
 * with SplashController as the shared state holder. SubscribeToSplashController turns the
 * controller's stateEventsView flow into UpdateState messages. The other effects write back to the
 * controller through updateState, onRetry or postponeStateUpdates. A typical run checks for an
 * in-app update, then FinishSplash shows the version screen, waits a second and asks for content.
 * Effects built with Effekt.idle send no messages of their own.
 */
package com.privovik.splash

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.AppVersion
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squireui.label.Label
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

object Splash {
    sealed class State : Parcelable {

        @Parcelize
        object Content : State()

        @Parcelize
        data class Error(val message: Text) : State()

        /**
         * Groups the results the splash can report: content requested, a soft update or a forced
         * update.
         */
        sealed class OnSplashResultState : State() {
            @Parcelize
            object ContentRequested : OnSplashResultState()

            @Parcelize
            object SoftUpdate : OnSplashResultState()

            @Parcelize
            object ForceUpdate : OnSplashResultState()
        }

        /**
         * The secondary constructor calls init() on appVersion before reading availableFlavor. A
         * null flavor gives a null appFlavor rather than a label.
         */
        @Parcelize
        data class Splash(
            val appVersion: Text?,
            val appFlavor: Label?,
        ) : State() {
            // The flavor label is only shown when the app version provides one.
            constructor(appVersion: AppVersion) : this(
                appVersion = appVersion.getVersionLabel(),
                appFlavor = appVersion
                    .apply { init() }
                    .availableFlavor
                    ?.let {
                        Label.Solid(
                            text = Text.PlainText(it),
                            color = Color.ThemeColor(R.attr.squireSplashLabelBackground)
                        )
                    }
            )
        }
    }

    sealed class Msg {
        data class UpdateState(val state: State) : Msg()
        data class OnButtonClicked(val activity: Activity) : Msg()
        object OnUpdateLaterClicked : Msg()
        object OnSwitchEnvironmentClicked : Msg()
        object OnSplashRevealed : Msg()
        data class OnBackClicked(val activity: Activity) : Msg()
        /**
         * Carries only a flag; the matching effect hands it straight to postponeStateUpdates.
         */
        data class PostponeUiStateUpdates(val shouldPostpone: Boolean) : Msg()
    }

    class Deps @Inject constructor(
        @JvmField val splashController: SplashController,
        val appVersion: AppVersion,
        val appUpdateManager: AppUpdateManager,
    )

    class Effects {
        object SubscribeToSplashController : Effekt<Deps, Msg> by Effekt.invoke<Deps, Msg>({ deps ->
            deps.splashController.stateEventsView.map { Msg.UpdateState(it) }
        })

        /**
         * Update info arrives through task listeners, so this effect sends no Msg itself; when no
         * update can be started the listeners let splashController proceed.
         */
        class StartInAppUpdate(activity: Activity) : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            val appUpdateManager = deps.appUpdateManager
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            // appUpdateInfo is a Play Core task whose result comes back through these listeners. A
            // successful lookup goes to UpdateCheckListener, which gets the manager and activity
            // so it can start an update.
            appUpdateInfo.addOnSuccessListener(UpdateCheckListener(appUpdateManager, activity, deps))
            // A failed lookup is passed to UpdateResultListener with 0.
            appUpdateInfo.addOnFailureListener(UpdateResultListener(deps, 0))
        })

        object FinishSplash : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            deps.splashController.updateState(
                State.Splash(deps.appVersion)
            )
            // Keep the splash on screen for a second before asking for the content.
            delay(1000L)
            // ContentRequested is sent only after the delay returns. If the effect's coroutine is
            // cancelled during the wait, the Splash state stays and content is never requested.
            deps.splashController.updateState(State.OnSplashResultState.ContentRequested)
        })

        object Retry : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            deps.splashController.onRetry()
        })

        object RevealSplash : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            deps.splashController.updateState(State.Content)
        })

        data class PostponeUiStateUpdates(val postpone: Boolean) : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            deps.splashController.postponeStateUpdates(postpone)
        })

        /**
         * Does the same thing as Retry, calling onRetry on the controller.
         */
        object SwitchEnvironment : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            deps.splashController.onRetry()
        })

        /**
         * Finishes only the activity carried by this effect.
         */
        data class CloseApplication(val activity: Activity) : Effekt<Deps, Msg> by Effekt.idle<Deps, Msg>({ deps ->
            activity.finish()
        })
    }
}
