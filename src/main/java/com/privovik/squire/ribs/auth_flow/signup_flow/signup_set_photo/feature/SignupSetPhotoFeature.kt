/*
 * Sets up an MVICore feature for the signup photo screen in which every stage is inert. The
 * bootstrapper and actor emit nothing, the reducer hands back the state it gets, and the news
 * publisher yields null. As a result, the State, with its one null field, keeps its initial value.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

class SignupSetPhotoFeature: ActorReducerFeature<
    SignupSetPhotoFeature.Wish,
    SignupSetPhotoFeature.Effect,
    SignupSetPhotoFeature.State,
    SignupSetPhotoFeature.News
>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    // Wish, Effect and News have no subclasses, so no instance of them can exist to reach the
    // actor, reducer or publisher.
    sealed class Wish
    sealed class Effect
    sealed class News

    data class State(val yourData: Any? = null)

    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class ActorImpl : (State, Wish) -> Observable<Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> = Observable.empty()
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = state
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = null
    }
}
