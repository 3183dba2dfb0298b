/*
 * Keeps the password text and an active flag in an MVICore actor-reducer feature. The actor maps
 * each wish one-to-one into an effect, the reducer copies the matching field into the state, and
 * the news publisher reports each password effect as `PasswordUpdated`. The bootstrapper starts no
 * wishes, so the state stays at its defaults (empty password, active) until the first wish
 * arrives.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable as Observables

class EditPasswordFeature : ActorReducerFeature<EditPasswordFeature.Wish, EditPasswordFeature.Effect, EditPasswordFeature.State, EditPasswordFeature.News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    data class State(
        val password: String = "",
        val isActive: Boolean = true,
    )

    sealed class Wish {
        data class UpdatePassword(val password: String) : Wish()
        data class Activate(val activate: Boolean) : Wish()
    }

    sealed class Effect {
        data class UpdatePassword(val password: String) : Effect()
        data class Activate(val activate: Boolean) : Effect()
    }

    sealed class News {
        data class PasswordUpdated(val password: String) : News()
    }

    class BootStrapperImpl : () -> Observables<Wish> {
        override fun invoke(): Observables<Wish> =
            Observables.empty()
    }

    /**
     * The current state is not consulted, so each wish yields exactly one effect at once.
     */
    class ActorImpl : (State, Wish) -> Observables<out Effect> {
        override fun invoke(state: State, wish: Wish): Observables<out Effect> =
            when (wish) {
                is Wish.UpdatePassword -> Observables.just(Effect.UpdatePassword(wish.password))
                is Wish.Activate -> Observables.just(Effect.Activate(wish.activate))
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.UpdatePassword -> state.copy(password = effect.password)
                is Effect.Activate -> state.copy(isActive = effect.activate)
            }
    }

    /**
     * `Activate` effects produce no news, and password news is sent even when the text is
     * unchanged, since nothing is compared.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.UpdatePassword -> News.PasswordUpdated(effect.password)
                else -> null
            }
    }
}
