/*
 * Inflates the text-label input row layout and wraps its root view in the generated binding.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding
import com.privovik.squireui.inputs.SquireTextLabelInput

internal class InflateTextLabelInput : Function2<LayoutInflater, ViewGroup, ComponentItemInputTextLabelBinding> {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ComponentItemInputTextLabelBinding {
        // Passing false uses the parent for layout params without attaching the view to it.
        val view = inflater.inflate(R.layout.component_item_input_text_label, root, false)
            ?: throw NullPointerException("rootView")
        // This cast throws ClassCastException unless the layout's root is a SquireTextLabelInput.
        return ComponentItemInputTextLabelBinding(view as SquireTextLabelInput)
    }
}
