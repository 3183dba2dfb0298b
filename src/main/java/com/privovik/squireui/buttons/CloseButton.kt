/*
 * Image view whose default style comes from the theme's squireCloseButton attribute, so the theme
 * sets its look.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.privovik.SquireGreatestBrothersBarbershop.R

class CloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireCloseButton
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr,
)
