/*
 * Adapts a holder callback into a no-argument action by capturing the holder at construction, so
 * every invoke passes that same holder to block.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

public class InputAdapterDelegateClick(private val block: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit,
                                       private val holder: AdapterDelegateViewBindingViewHolder<*, *>) :
        Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        this.block.invoke(this.holder)
    }

}
