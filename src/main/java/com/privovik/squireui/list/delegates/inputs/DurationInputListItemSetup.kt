/*
 * Registers a fresh DurationInputListItemBinder on each view holder, which then runs on every bind
 * with the payload list.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputDurationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Delegate setup for [DurationInputListItem].
 */
internal class DurationInputListItemSetup :
    (AdapterDelegateViewBindingViewHolder<DurationInputListItem, ComponentItemInputDurationBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<DurationInputListItem, ComponentItemInputDurationBinding>
    ) {
        // The binder reads holder.item at bind time, so it always reflects the currently bound
        // item.
        holder.bind(DurationInputListItemBinder(holder))
    }
}
