/*
 * Maps a card input binding to its root SquireCardInput, giving callers typed access to the card
 * view.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputCardBinding
import com.privovik.squireui.inputs.SquireCardInput

internal class CardInputRootSelector : Function1<ComponentItemInputCardBinding, SquireCardInput> {
    override fun invoke(binding: ComponentItemInputCardBinding): SquireCardInput {
        return binding.root
    }
}
