/*
 * Callback that receives a holder and an optional ItemChange payload; its body is empty, so
 * nothing on the holder changes when it runs.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

public object InputAdapterDelegateChange : Lambda<Unit>(2),
        (AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>,
                        change: ItemChange?) {

    }
}
