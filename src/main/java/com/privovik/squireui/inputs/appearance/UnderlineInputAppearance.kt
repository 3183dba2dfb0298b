/*
 * Shows a 2 dp bar along the bottom of a FrameLayout that grows in from the left when the input is
 * focused or has an error. reset adds the bar to the container and hides it, so it must run before
 * the show methods have a visible effect. showFocused and showError tint the bar and play the
 * scale animation, and showIdle hides it at once without animating.
 */
package com.privovik.squireui.inputs.appearance

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.view.animation.AccelerateDecelerateInterpolator as DefaultInterpolator
import com.privovik.resources.Color
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.utils.dpToPx
import com.privovik.SquireGreatestBrothersBarbershop.R

internal class UnderlineInputAppearance(
    private val container: FrameLayout
) : SquireInput.Appearance {

    private val context = container.context
    /**
     * X scales from 0 to 1 around a pivot at the view's left edge (0 relative to itself), while Y
     * stays at 1. The bar therefore widens left to right over 200 ms.
     */
    private val animation = ScaleAnimation(
        0f, 1f,
        1f, 1f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, .5f
    ).apply {
        duration = 200
        interpolator = DefaultInterpolator()
    }

    private val view: View = View(context).apply {
        background = ShapeDrawable(RectShape()).apply {
            // The primary theme color is only a default, because every show call replaces it with
            // a tint.
            paint.color = Color.ThemeColor(R.attr.colorPrimary).toColorInt(context)
        }
    }

    override fun showFocused(color: Int) {
        view.visibility = View.VISIBLE
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // that share that state.
        view.background.mutate()
            .setTint(color)
        view.startAnimation(animation)
    }

    override fun showError(color: Int) {
        view.visibility = View.VISIBLE
        view.background.mutate()
            .setTint(color)
        view.startAnimation(animation)
    }

    override fun showIdle() {
        view.visibility = View.INVISIBLE
    }

    override fun reset() {
        // The bar spans the full width at 2 dp high, pinned to the bottom by gravity.
        container.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context.resources, 2),
                Gravity.BOTTOM
            )
        )
        view.visibility = View.INVISIBLE
    }
}
