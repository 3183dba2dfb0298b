// Stand-in for MVICore (com.badoo.mvicore:mvicore), not served: the parts a feature is made of.
package com.badoo.mvicore.element

import io.reactivex.Observable

/** Actions the feature gives itself when it starts. */
typealias Bootstrapper<Action> = () -> Observable<out Action>

/** Turns an incoming wish into an action. */
typealias WishToAction<Wish, Action> = (Wish) -> Action

/** Does the work for an action in the current state; emits effects. */
typealias Actor<State, Action, Effect> = (State, Action) -> Observable<out Effect>

/** The new state for an effect. */
typealias Reducer<State, Effect> = (State, Effect) -> State

/** An action the feature gives itself after an effect was reduced, or null. */
typealias PostProcessor<Action, Effect, State> = (Action, Effect, State) -> Action?

/** A one-off event to tell the outside about an effect, or null. */
typealias NewsPublisher<Action, Effect, State, News> = (Action, Effect, State) -> News?
