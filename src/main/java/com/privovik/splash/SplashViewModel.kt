/*
 * Drives the splash screen as a message-to-Upd function. It starts in the Splash state holding the
 * app version, together with the effect that subscribes to the splash controller. update turns
 * each message into the next Upd. UpdateState hands over a whole new state from the controller,
 * while the user's messages keep the current state and name one effect through stateWithEffect.
 */
package com.privovik.splash

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.toUpd
import javax.inject.Inject

/**
 * Shows what the splash controller reports. The button retries after an error and starts the
 * in-app update when one is offered; "later" skips a soft update.
 */
class SplashViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Splash.Deps,
) : EffektViewModel<Splash.State, Splash.Msg, Splash.Deps>(
    Upd(Splash.State.Splash(deps.appVersion), setOf(Splash.Effects.SubscribeToSplashController)),
    ::update,
    deps,
) {
    companion object {
        /**
         * What OnButtonClicked does depends on the state. Error asks for Retry, and SoftUpdate or
         * ForceUpdate ask for StartInAppUpdate with the clicking activity. Any other state goes
         * through toUpd with no effect named.
         */
        fun update(msg: Splash.Msg, state: Splash.State): Upd<Splash.State, Splash.Msg, Splash.Deps> =
            when (msg) {
                is Splash.Msg.UpdateState -> msg.state.toUpd()
                is Splash.Msg.OnButtonClicked -> when (state) {
                    is Splash.State.Error -> state.stateWithEffect(Splash.Effects.Retry)
                    is Splash.State.OnSplashResultState.SoftUpdate,
                    is Splash.State.OnSplashResultState.ForceUpdate ->
                        state.stateWithEffect(Splash.Effects.StartInAppUpdate(msg.activity))
                    else -> state.toUpd()
                }
                // This branch does not look at the state, so a "later" message asks for
                // FinishSplash in any state, not only when a soft update is shown.
                Splash.Msg.OnUpdateLaterClicked -> state.stateWithEffect(Splash.Effects.FinishSplash)
                Splash.Msg.OnSwitchEnvironmentClicked -> state.stateWithEffect(Splash.Effects.SwitchEnvironment)
                Splash.Msg.OnSplashRevealed -> state.stateWithEffect(Splash.Effects.RevealSplash)
                is Splash.Msg.OnBackClicked -> state.stateWithEffect(Splash.Effects.CloseApplication(msg.activity))
                is Splash.Msg.PostponeUiStateUpdates ->
                    state.stateWithEffect(Splash.Effects.PostponeUiStateUpdates(msg.shouldPostpone))
            }
    }
}
