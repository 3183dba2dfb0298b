/*
 * Holds the auth home state in an MVICore actor-reducer feature: a processing flag, and whether
 * Google sign-in shows, which is read from remote config once at construction. The actor maps each
 * wish to zero or one Processing effect, and the reducer copies that flag into State. Close,
 * SignIn and SignUp change no state here. Processing stays true after SignInWithGoogle until a
 * Processing(false) wish arrives.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.feature

import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.app.FeatureConfig
import kotlin.Function2 as DayPredicate
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable as EventStream

class AuthHomeFeature @Inject constructor(
    configProvider: ConfigProvider
) : ActorReducerFeature<AuthHomeFeature.Wish, AuthHomeFeature.Effect, AuthHomeFeature.State, AuthHomeFeature.News>(
    State(shouldShowGooglePlay = FeatureConfig.googleSignIn.isEnabled(configProvider)),
    actor = ActorImpl(),
    reducer = ReducerImpl()
) {
    sealed class Wish {
        object Close : Wish()
        object SignIn : Wish()
        object SignUp : Wish()
        object SignInWithGoogle : Wish()
        /**
         * This is the only wish that can set processing back to false.
         */
        data class Processing(val processing: Boolean) : Wish()
    }

    /**
     * News has no subtypes, so this feature publishes no news.
     */
    sealed class News

    /**
     * The default of true for shouldShowGooglePlay is not used by the constructor above, which
     * always passes the config value.
     */
    data class State(
        val processing: Boolean = false,
        val shouldShowGooglePlay: Boolean = true
    )

    class ActorImpl : DayPredicate<State, Wish, EventStream<out Effect>> {

        /**
         * This when must cover every Wish subtype, so adding one means adding a branch here.
         */
        override fun invoke(state: State, wish: Wish) = when (wish) {
            is Wish.SignIn -> EventStream.empty<AuthHomeFeature.Effect>()
            is Wish.SignUp -> EventStream.empty<AuthHomeFeature.Effect>()
            is Wish.Close -> EventStream.empty<AuthHomeFeature.Effect>()
            is Wish.SignInWithGoogle -> EventStream.just<AuthHomeFeature.Effect>(AuthHomeFeature.Effect.Processing(true))
            is Wish.Processing -> EventStream.just<AuthHomeFeature.Effect>(AuthHomeFeature.Effect.Processing(wish.processing))
        }
    }

    sealed class Effect {
        data class Processing(val processing: Boolean) : Effect()
    }

    class ReducerImpl : DayPredicate<State, Effect, State> {
        /**
         * Effect has only Processing, so each effect just replaces the processing flag and leaves
         * shouldShowGooglePlay as it was.
         */
        override fun invoke(state: State, effect: Effect) = when (effect) {
            is Effect.Processing -> state.copy(processing = effect.processing)
        }
    }
}
