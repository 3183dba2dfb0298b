/*
 * Gray rounded box with an up-down chevron pinned to its end edge and centered vertically. Any
 * child added later shares the frame with the chevron, so it needs its own end padding to stay
 * clear of the icon.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.color.MaterialColors

class HighlightWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.background_rounded_8)
        // MaterialColors throws if the theme does not define this attribute, and "ThemeColor"
        // names it in that error message.
        backgroundTintList = ColorStateList.valueOf(
            MaterialColors.getColor(context, R.attr.squireColorSystemGray4, "ThemeColor")
        )

        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.ic_chevron_up_down)
        }

        // END with CENTER_VERTICAL keeps the chevron at the trailing edge, which follows layout
        // direction, and marginEnd keeps it off the rounded corner.
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        ).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.grid_1_5)
        }

        addView(imageView, layoutParams)
    }
}
