/*
 * Binds a view holder by first running the caller's block on it; this standalone invoke then
 * always throws, so the block's setup is the only work done.
 */
package com.privovik.squireui.list.delegates.inputs

import kotlin.jvm.internal.Lambda
import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

public class InputAdapterDelegateViewBinding(private val block: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit,
                                             applyChange: (AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?) -> Unit,
                                             private val findInput: (Any?) -> Any?,
                                             private val onRecycle: (Any?) -> Any?) :
        Lambda<Unit>(1), (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Runs before the throw, so whatever block does to the holder has already happened when
        // invoke fails.
        this.block.invoke(p1)

        // Binding the input needs the reified item type, so it only works inlined.
        throw UnsupportedOperationException()
    }
}
