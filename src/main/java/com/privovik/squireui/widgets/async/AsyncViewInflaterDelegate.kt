/*
 * Swaps an AsyncViewStub for an inflated layout, either synchronously in the constructor or later
 * through a SquireAsyncLayoutInflater callback. Both paths set isInflated, call onViewReady, then
 * pass any stored pending state to renderPendingState once and clear it. Until then
 * setPendingState keeps the state; after that it returns false and callers must render it
 * themselves.
 */
package com.privovik.squireui.widgets.async

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class AsyncViewInflaterDelegate<State : Any> ( @LayoutRes layoutId: Int,
                                         viewStub: () -> AsyncViewStub,
                                         private val onViewReady: () -> Unit,
                                         private val renderPendingState: (State) -> Unit, inflateImmediately: Boolean) : AsyncViewInflater<State> {

    private var isInflated = false

    private var pendingState: State? = null

    /**
     * 1. Inflate immediately or Async
     * 2. set isInflated for all
     * 3. Apply onViewReady
     * 4. Apply pendingState
     */
    init {
        val stub = viewStub()
        if (inflateImmediately) {
            // The stub must already be attached to a ViewGroup, or this cast throws.
            val parent: ViewGroup = stub.parent as ViewGroup
            val view = LayoutInflater.from(stub.context).inflate(layoutId, parent, false)
            parent.addView(view)
            parent.removeView(stub)
            isInflated = true

            onViewReady()

            pendingState?.let { renderPendingState(it) }
            pendingState = null
        } else { // async
            val onInflated = {
                isInflated = true

                onViewReady()

                pendingState?.let { renderPendingState(it) }
                pendingState = null
            }
            val parent: ViewGroup = stub.parent as ViewGroup
            val asyncInflater = SquireAsyncLayoutInflater(stub.context)
            // The stub stays in place until this callback runs, so the view swap and the
            // isInflated change both wait for inflation to finish.
            asyncInflater.inflate(layoutId, parent) { inflatedView, _, _ ->
                // Replace the stub with the inflated view
                parent.addView(inflatedView)
                parent.removeView(stub)
                onInflated()
            }
        }
    }

    override fun setPendingState(state: State): Boolean {
        // Each call before inflation overwrites the previous pending state, so only the last one
        // is rendered.
        return if (!isInflated) {
            pendingState = state
            true
        } else {
            false
        }
    }

}
