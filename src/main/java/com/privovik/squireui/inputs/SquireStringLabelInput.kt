/*
 * Binds a SquireLabelInput to a nullable String: reading returns the bound field's text as a
 * string, and writing puts the given string, null included, straight back into that field.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireGreatestBrothersBarbershop.R

class SquireStringLabelInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput
) :
    SquireLabelInput<String?>(context, attrs, defStyleAttr) {

    override val inputValue: String? get() {
        return binding.input.text?.toString()
    }

    override fun setInputValueInternal(value: String?) {
        binding.input.text = value
    }
}
