/*
 * One listener class serves three animations of a CardBorderLayout, chosen by mode. Modes 0 and 1
 * pass the animated Int or Float to bgShapeDrawable. Any other mode applies an Int to all four
 * margins of borderView.
 */
package com.privovik.squireui.widgets

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class CardBorderUpdateListener(
    val owner: CardBorderLayout,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    // mode selects which property of the card receives the animated value
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> owner.bgShapeDrawable.setStrokeColor(android.content.res.ColorStateList.valueOf(animation.animatedValue as Int))
            1 -> owner.bgShapeDrawable.setStrokeWidth(animation.animatedValue as Float)
            else -> {
                // Reassigning layoutParams requests a new layout so the margin change takes
                // effect. The animated value must be an Int, or the cast throws.
                val paddingEnd = animation.animatedValue as Int
                val margin = owner.borderView.layoutParams as ConstraintLayout.LayoutParams
                margin.setMargins(paddingEnd, paddingEnd, paddingEnd, paddingEnd)
                owner.borderView.layoutParams = margin
            }
        }
    }
}
