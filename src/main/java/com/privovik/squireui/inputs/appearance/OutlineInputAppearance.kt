/*
 * Draws an animated outline over a FrameLayout by installing a rounded, transparent shape drawable
 * as the container's foreground and changing its stroke width. reset must run first to attach the
 * drawable. showFocused and showError recolor the stroke and run the shared animator, and showIdle
 * plays it backward.
 */
package com.privovik.squireui.inputs.appearance

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.view.animation.AccelerateDecelerateInterpolator as DefaultInterpolator
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.utils.dpToPxFloat
import com.google.android.material.shape.MaterialShapeDrawable as ShapeFillDrawable
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeModelBuilder

internal class OutlineInputAppearance(
    private val container: FrameLayout
) : SquireInput.Appearance {

    val context = container.context
    /**
     * The animated fraction 0..1 is used directly as a dp width, so the outline grows to 1 dp over
     * 200 ms.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
        interpolator = DefaultInterpolator()
    }

    val drawable =
        ShapeFillDrawable(
            ShapeModelBuilder()
                .setAllCornerSizes(dpToPxFloat(4f, context.resources)).build()
        ).apply {
            // A transparent fill lets only the stroke cover the container's children.
            setFillColor(ColorStateList.valueOf(0))
            // Zero width keeps the outline invisible until the animator runs.
            setStrokeWidth(dpToPxFloat(0f, context.resources))
        }

    init {
        // Grows the outline stroke as the animation runs
        animator.addUpdateListener {
            drawable.setStrokeWidth(dpToPxFloat(it.animatedValue as Float, context.resources))
        }
    }

    override fun showError(color: Int) {
        drawable.setStrokeColor(ColorStateList.valueOf(color))
        animator.start()
    }

    override fun reset() {
        // A foreground is drawn above the children, so the outline overlays the input field.
        container.foreground = drawable
    }

    override fun showFocused(color: Int) {
        drawable.setStrokeColor(ColorStateList.valueOf(color))
        animator.start()
    }

    override fun showIdle() {
        // Playing backward shrinks the stroke toward zero width while the last stroke color is
        // kept.
        animator.reverse()
    }
}
