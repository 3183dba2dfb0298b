/*
 * Holds the auth choice screen's MVICore feature, which keeps the customer, phone, email and
 * profile state given at build time and turns each user choice into a one-off news event. A wish
 * goes to ActorImpl, which emits one matching effect. ReducerImpl leaves the state unchanged, and
 * NewsPublisherImpl maps the effect to the news of the same name. The bootstrapper emits nothing,
 * so the feature acts only on wishes sent to it.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature

import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceBuildParams
import io.reactivex.Observable
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature

class AuthChoiceFeature(
    authBuildParams: AuthChoiceBuildParams
) : ActorReducerFeature<AuthChoiceFeature.Wish, AuthChoiceFeature.Effect, AuthChoiceFeature.State, AuthChoiceFeature.News>(
    initialState = State(
        customerId = authBuildParams.customerId,
        phone = authBuildParams.phone,
        email = authBuildParams.email,
        profileState = authBuildParams.profileState,
    ),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * Only profileState lacks a default; the string defaults are not used here because the
     * feature's constructor always passes the build-param values.
     */
    data class State(
        val customerId: String = "",
        val phone: String = "",
        val email: String = "",
        val profileState: ApptByConfirmationResponse.ProfileState?,
    )

    sealed class Wish {
        object Close : Wish()
        object ContinueWithPhone : Wish()
        object ContinueWithEmail : Wish()
    }

    sealed class Effect {
        object Close : Effect()
        object ContinueWithPhone : Effect()
        object ContinueWithEmail : Effect()
    }

    sealed class News {
        object Close : News()
        object ContinueWithPhone : News()
        object ContinueWithEmail : News()
    }

    /**
     * Returns an empty observable, so no wish is dispatched when the feature starts.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    class ActorImpl : (State, Wish) -> Observable<out Effect> {
        /**
         * Each wish maps to exactly one effect of the same name, and the state is ignored; because
         * the when over the sealed class must cover every case, adding a wish without a branch
         * here fails to compile.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Close -> Observable.just(
                Effect.Close
            )
            is Wish.ContinueWithPhone -> Observable.just(
                Effect.ContinueWithPhone
            )
            is Wish.ContinueWithEmail -> Observable.just(
                Effect.ContinueWithEmail
            )
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Every effect returns the same state instance, so state observers see no change from
         * these choices.
         */
        override fun invoke(state: State, effect: Effect) = when (effect) {
            is Effect.Close -> state
            is Effect.ContinueWithPhone -> state
            is Effect.ContinueWithEmail -> state
        }
    }

    /**
     * Never returns null, although the type allows it, so every effect yields news; for example,
     * the ContinueWithEmail wish becomes the ContinueWithEmail effect and then the
     * ContinueWithEmail news.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News? = when (effect) {
            is Effect.Close -> News.Close
            is Effect.ContinueWithPhone -> News.ContinueWithPhone
            is Effect.ContinueWithEmail -> News.ContinueWithEmail
        }
    }
}
