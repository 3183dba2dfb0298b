/*
 * Recycle callback for a view holder with an empty body, so recycling performs no cleanup here.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

public object InputAdapterDelegateRecycle : Lambda<Unit>(1), (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {

    }

}
