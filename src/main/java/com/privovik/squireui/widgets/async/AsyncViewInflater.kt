package com.privovik.squireui.widgets.async

/**
 * Implemented by views whose layout is inflated later, so callers can hold back state until the
 * real view exists.
 */
interface AsyncViewInflater<State : Any> {

    /**
     * Stores a pending state while the view hasn't been inflated yet. The stored state is passed to the
     * renderPendingState callback once inflating finishes. It'll be applied only once.
     *
     * @param state - pending state that'll be applied after inflating
     *
     * @return true - if view hasn't been inflated yet and the state was stored, false - otherwise.
     */

    fun setPendingState(state: State): Boolean
}
