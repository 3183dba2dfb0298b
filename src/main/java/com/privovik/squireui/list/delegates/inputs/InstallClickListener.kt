/*
 * Attaches an InputClickListener to the holder's text-label input. It passes the holder and the
 * constant 4 through unchanged.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding

internal class InstallClickListener : Function1<xj.a_2<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, Unit> {
    override fun invoke(holder: xj.a_2<TextLabelInputListItem, ComponentItemInputTextLabelBinding>) {
        holder.u.textLabelInput.setOnClickListener(InputClickListener(holder, 4))
    }
}
