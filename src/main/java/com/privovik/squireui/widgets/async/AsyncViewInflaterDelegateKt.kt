/*
 * Creates a Fragment property delegate via lifecycleVar whose factory builds an
 * AsyncViewInflaterDelegate for the given layout, stub supplier and callbacks.
 */
package com.privovik.squireui.widgets.async

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import com.privovik.common.lifecycleVar

fun <State : Any> Fragment.asyncViewInflater(@LayoutRes layoutId: Int,
                               viewStub: () -> AsyncViewStub,
                               onViewReady: () -> Unit,
                               renderPendingState: (State) -> Unit): ReadWriteProperty<Any, AsyncViewInflaterDelegate<State>> = lifecycleVar(false, { }, {
    val inflateImmediately = false
    var inflate = false
    if (inflateImmediately) {
        // One key per layout id, so several inflaters in one fragment keep separate flags in the
        // arguments.
        val key = "asyncViewInflater_$layoutId"
        inflate = arguments?.getBoolean(key, false) ?: false

        // Fragment arguments may not be replaced once state is saved, so the flag is only written
        // before that.
        if (!isStateSaved) {
            val args = arguments ?: Bundle()
            args.putBoolean(key, true)
            arguments = args
        }
    }
    val viewInflater = AsyncViewInflaterDelegate(layoutId, viewStub, onViewReady, renderPendingState, inflate)
    viewInflater
})
