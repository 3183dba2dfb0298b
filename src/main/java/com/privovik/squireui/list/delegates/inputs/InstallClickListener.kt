/*
 * Attaches an InputClickListener to the holder's text-label input. It passes the holder and the
 * constant 4 through unchanged.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding

internal class InstallClickListener : Function1<AdapterDelegateViewBindingViewHolder<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TextLabelInputListItem, ComponentItemInputTextLabelBinding>) {
        holder.binding.textLabelInput.setOnClickListener(InputClickListener(holder, 4))
    }
}
