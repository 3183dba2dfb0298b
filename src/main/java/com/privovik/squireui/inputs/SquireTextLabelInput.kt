/*
 * Binds a SquireLabelInput to a nullable Text. Non-empty field text is read back as
 * Text.PlainText, and empty or absent text as null. A given Text is resolved against the context
 * before display.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text

class SquireTextLabelInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput
) : SquireLabelInput<Text?>(context, attrs, defStyleAttr) {

    override val inputValue: Text? get() = when {
        binding.input.text?.isNotEmpty() == true -> Text.PlainText(binding.input.text.toString())
        else -> null
    }

    override fun setInputValueInternal(value: Text?) {
        binding.input.text = value?.resolve(context)
    }
}
