/*
 * Describes a parcelable text badge that styles a TextView by replacing its background with a
 * rounded shape and setting its text. Solid fills the shape with the color. Stroke keeps a
 * transparent fill, draws a 1 dp border in the color and renders the text in that same color. The
 * corner radius is read from a dimension resource.
 */
package com.privovik.squireui.label

import android.content.res.ColorStateList
import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.DimenRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squireui.utils.dpToPx
import kotlinx.parcelize.Parcelize
import com.google.android.material.shape.MaterialShapeDrawable as ShapeFillDrawable
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeModelBuilder

sealed class Label : Parcelable {

    /**
     * Replaces the view's background and text, so the last label applied wins.
     */
    abstract fun applyTo(view: TextView)

    @Parcelize
    data class Solid(
        val text: Text,
        val color: Color,
        @DimenRes val radiusRes: Int = R.dimen.grid_0_75
    ) : Label() {
        override fun applyTo(view: TextView) {
            // A new drawable is built on each call, and the radius resource is converted to pixels
            // by getDimension.
            ShapeFillDrawable(
                ShapeModelBuilder()
                    .setAllCornerSizes(view.resources.getDimension(radiusRes)).build()
            ).apply {
                setFillColor(ColorStateList.valueOf(color.toColorInt(view.context)))
            }.also { view.background = it }
            view.text = text.render(view.context)
        }
    }

    @Parcelize
    data class Stroke(
        val text: Text,
        val color: Color,
        @DimenRes val radiusRes: Int = R.dimen.grid_0_75
    ) : Label() {
        override fun applyTo(view: TextView) {
            ShapeFillDrawable(
                ShapeModelBuilder()
                    .setAllCornerSizes(view.resources.getDimension(radiusRes)).build()
            ).apply {
                // A transparent fill leaves only the border visible, so the view's backdrop shows
                // through.
                setFillColor(ColorStateList.valueOf(0))
                setStrokeWidth(dpToPx(view.resources, 1).toFloat())
                setStrokeColor(ColorStateList.valueOf(color.toColorInt(view.context)))
            }.also { view.background = it }
            // Wrapping the text in ColoredText makes the text color match the border color.
            view.text = Text.ColoredText(color, text).render(view.context)
        }
    }
}
