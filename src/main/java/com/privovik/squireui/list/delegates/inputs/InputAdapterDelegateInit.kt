/*
 * Per-holder initialisation callback whose body is empty, so invoking it leaves the holder
 * unchanged.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

public object InputAdapterDelegateInit : Lambda<Unit>(1), (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {

    }
}
