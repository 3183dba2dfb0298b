/*
 * Builds Upd values from a state plus zero, one or several effects. Both the top-level functions
 * and the State extensions end in the Upd constructor. Effects are kept in a Set, so equal effects
 * passed together collapse into one.
 */
@file:JvmName("UpdKt")

package com.privovik.mvu.v2

fun <State, Msg, Deps> stateWithEffect(state: State, effect: Effekt<Deps, out Msg>): Upd<State, Msg, Deps> {
    return Upd(state, setOf(effect))
}

fun <State, Msg, Deps> stateWithEffects(state: State, effects: Set<Effekt<Deps, out Msg>>): Upd<State, Msg, Deps> {
    return Upd(state, effects)
}

fun <State, Msg, Deps> Upd<State, Msg, Deps>.addEffects(newEffects: Set<Effekt<Deps, out Msg>>): Upd<State, Msg, Deps> {
    // Returning this when nothing is added keeps the same instance; otherwise the union means an
    // effect already present is not added twice.
    return if (newEffects.isEmpty()) this else Upd(this.state, this.effects + newEffects)
}

/**
 * This extension compiles to the same static signature as the top-level stateWithEffect, so it
 * needs its own JVM name.
 */
@JvmName("stateWithEffectOf")
infix fun <State, Msg, Deps> State.stateWithEffect(effect: Effekt<Deps, out Msg>): Upd<State, Msg, Deps> =
    stateWithEffect(this, effect)

@JvmName("stateWithEffectsOf")
fun <State, Msg, Deps> State.stateWithEffects(effects: Set<Effekt<Deps, out Msg>>): Upd<State, Msg, Deps> =
    stateWithEffects(this, effects)

fun <State, Msg, Deps> State.withEffect(effect: Effekt<Deps, out Msg>): Upd<State, Msg, Deps> =
    stateWithEffect(this, effect)

fun <State, Msg, Deps> State.withEffekt(effect: Effekt<Deps, out Msg>): Upd<State, Msg, Deps> =
    stateWithEffect(this, effect)

// The state alone, with no effect to run.
fun <State, Msg, Deps> State.toUpd(): Upd<State, Msg, Deps> = Upd(this)

/**
 * With no effects this matches toUpd; updOf(s, e, e) holds one effect, since the set keeps one of
 * two equal effects.
 */
fun <State, Msg, Deps> updOf(state: State, vararg effects: Effekt<Deps, out Msg>): Upd<State, Msg, Deps> =
    Upd(state, effects.toSet())
