package com.privovik.mvu.v2

/**
 * An update function: a message and the current state give the next state with its effects.
 * Result names what one step gives (see [Mut]).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Update2<Msg, State, Deps, Result> = (Msg, State) -> Upd<State, Msg, Deps>

/**
 * The result of one update step: the next state and the effects to run.
 */
typealias Mut<State> = Upd<State, *, *>
