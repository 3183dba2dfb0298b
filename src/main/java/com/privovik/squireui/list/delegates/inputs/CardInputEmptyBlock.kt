/*
 * Supplies a no-op holder block for delegates whose view holders need no initialisation.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CardInputEmptyBlock : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<*, *>) {}
}
