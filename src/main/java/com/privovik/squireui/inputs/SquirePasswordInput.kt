/*
 * Adds no behavior to SquireTextInput and only defaults the style attribute to
 * R.attr.squirePasswordTextInput, so styling alone sets it apart.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireGreatestBrothersBarbershop.R

class SquirePasswordInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squirePasswordTextInput
) : SquireTextInput(context, attrs, defStyleAttr)
