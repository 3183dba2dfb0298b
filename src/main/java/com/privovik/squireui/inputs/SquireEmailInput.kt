/*
 * A text input that differs from SquireTextInput only by its default style attribute,
 * squireEmailTextInput.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireGreatestBrothersBarbershop.R

class SquireEmailInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireEmailTextInput
) : SquireTextInput(context, attrs, defStyleAttr)
