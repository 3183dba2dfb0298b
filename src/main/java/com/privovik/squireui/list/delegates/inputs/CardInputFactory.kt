/*
 * Inflates the card input layout without attaching it to the parent. It then wraps the root, which
 * must be a SquireCardInput, in its generated binding.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.ComponentItemInputCardBinding
import com.privovik.squireui.inputs.SquireCardInput

internal class CardInputFactory : Function2<LayoutInflater, ViewGroup, ViewBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        // Passing false leaves attaching the view to the list, which adds it later.
        val view = inflater.inflate(
            R.layout.component_item_input_card,
            group,
            false
        ) ?: throw NullPointerException("rootView")
        return ComponentItemInputCardBinding(
            view as SquireCardInput
        )
    }
}
