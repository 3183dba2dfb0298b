/*
 * The screens' form of asyncViewInflater: the fragment is passed in, the stub comes from
 * viewProvider, createInflater runs once the real view is in place and render takes the states
 * that arrive before that.
 */
package com.privovik.squireui.widgets.async

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <State : Any> viewAsync(
    @LayoutRes layoutId: Int,
    fragment: Fragment,
    viewProvider: () -> AsyncViewStub,
    createInflater: () -> Unit,
    render: (State) -> Unit,
): ReadWriteProperty<Any, AsyncViewInflaterDelegate<State>> =
    fragment.asyncViewInflater(layoutId, viewProvider, createInflater, render)
