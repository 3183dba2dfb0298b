/*
 * The environment picker's state machine. init reads the available environment names and the
 * current one from EnvironmentProvider. On a selection, update marks the new name as selected,
 * sets close to true and emits SelectEnvironment. That effect stores the choice through the
 * provider and then calls onRetry on the splash controller. The close flag is what the sheet reads
 * to dismiss itself.
 */
package com.privovik.splash.environment_switcher

import android.os.Parcelable
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.splash.SplashController
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Picks the backend the app talks to (from the splash, for testers): the choice is stored and the
 * splash starts its work again against it.
 */
object EnvironmentSwitcher {

    class Deps @Inject constructor(
        val environmentProvider: EnvironmentProvider,
        val splashController: SplashController,
    )

    @Parcelize
    data class State(
        val environments: List<String>,
        val selected: String,
        val close: Boolean = false,
    ) : Parcelable

    sealed class Msg {
        data class OnEnvironmentSelected(val name: String) : Msg()
    }

    fun init(deps: Deps): Upd<State, Msg, Deps> = Upd(
        State(
            environments = deps.environmentProvider.environments.map { it.name },
            selected = deps.environmentProvider.get().name,
        )
    )

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.OnEnvironmentSelected ->
            state.copy(selected = msg.name, close = true).stateWithEffect(Effects.SelectEnvironment(msg.name))
    }

    object Effects {
        data class SelectEnvironment(val name: String) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.environmentProvider.select(name)
            /**
             * onRetry runs only after select has returned, so the splash starts again with the new
             * choice already stored.
             */
            deps.splashController.onRetry()
        })
    }
}
