/*
 * Picks the SquireInput that PayloadBind configures, which is the binding's textLabelInput view.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding
import com.privovik.squireui.inputs.SquireInput

internal class BindingRoot : Function1<ComponentItemInputTextLabelBinding, SquireInput<*>> {
    override fun invoke(binding: ComponentItemInputTextLabelBinding): SquireInput<*> {
        return binding.textLabelInput
    }
}
