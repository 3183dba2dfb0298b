/*
 * Draws a bottom-sheet background from a GradientDrawable, taken from the view's attributes or
 * from a default resource. setCornerRadius changes that same drawable in place.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.privovik.squireui.R

class BottomSheetBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val backgroundDrawable: GradientDrawable

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBackgroundView)
        // An attribute drawable that is not a GradientDrawable is ignored, and the default
        // resource is used instead.
        backgroundDrawable = with(typedArray) {
            (getDrawable(0) as? GradientDrawable)
                ?: this@BottomSheetBackgroundView.resources.getDrawable(
                    com.privovik.SquireGreatestBrothersBarbershop.R.drawable.background_bottom_sheet,
                    null
                ) as GradientDrawable
        }
        typedArray.recycle()
        background = backgroundDrawable
    }

    fun setCornerRadius(radius: Float) {
        // GradientDrawable takes eight values, an x/y pair per corner in the order top-left,
        // top-right, bottom-right, bottom-left. Indices 0..3 cover the two top corners, so a
        // radius of 16 gives [16,16,16,16,0,0,0,0] and the bottom stays square.
        backgroundDrawable.cornerRadii = FloatArray(8) {
            if (it in 0..3) radius else 0F
        }
    }
}
