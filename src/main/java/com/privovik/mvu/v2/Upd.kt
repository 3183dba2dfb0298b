/*
 * Holds the outcome of one update step, the next state and the set of effects to launch, and
 * compares by value.
 */
package com.privovik.mvu.v2

class Upd<State, Msg, Deps>(
    val state: State,
    val effects: Set<Effekt<Deps, out Msg>> = emptySet()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Upd<*, *, *>) return false

        if (state != other.state) return false
        if (effects != other.effects) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares; a null state hashes to 0.
     */
    override fun hashCode(): Int {
        var result = state?.hashCode() ?: 0
        result = 31 * result + effects.hashCode()
        return result
    }

    override fun toString(): String {
        return "Upd(state=$state, effects=$effects)"
    }
}
