/*
 * Describes corner shapes as parcelable values that rewrite a Material ShapeAppearanceModel,
 * reading corner radii from dimension resources. applyTo copies the given model through its
 * builder, so the input model is left untouched and its other settings carry over.
 */
package com.privovik.resources

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DimenRes
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.parcelize.Parcelize

sealed class Shape : Parcelable {
    abstract fun applyTo(context: Context, model: ShapeAppearanceModel): ShapeAppearanceModel

    @Parcelize
    data class AllCorners(
        @DimenRes val sizeResId: Int
    ) : Shape() {
        override fun applyTo(context: Context, model: ShapeAppearanceModel): ShapeAppearanceModel {
            return model.toBuilder().apply {
                // getDimension returns pixels for the current display, so the radius is an
                // absolute size, not a fraction of the view.
                val s = AbsoluteCornerSize(context.resources.getDimension(sizeResId))
                setTopLeftCornerSize(s)
                setBottomLeftCornerSize(s)
                setTopRightCornerSize(s)
                setBottomRightCornerSize(s)
            }.build()
        }
    }

    @Parcelize
    data class TopBottomCorners(
        @DimenRes val topSizeResId: Int,
        @DimenRes val bottomSizeResId: Int,
    ) : Shape() {
        override fun applyTo(context: Context, model: ShapeAppearanceModel): ShapeAppearanceModel {
            return model.toBuilder().apply {
                // Top corners share one radius and bottom corners another; e.g. a zero bottom
                // dimension rounds only the top edge.
                val t = AbsoluteCornerSize(context.resources.getDimension(topSizeResId))
                val b = AbsoluteCornerSize(context.resources.getDimension(bottomSizeResId))
                setTopLeftCornerSize(t)
                setTopRightCornerSize(t)
                setBottomLeftCornerSize(b)
                setBottomRightCornerSize(b)
            }.build()
        }
    }
}
