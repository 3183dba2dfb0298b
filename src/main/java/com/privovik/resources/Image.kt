/*
 * Describes images as parcelable values turned into Drawables only when a Context is supplied: a
 * drawable resource, a solid color fill, or another Image with a tint. TintedImage may nest any
 * Image and resolves it before tinting.
 */
package com.privovik.resources

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlinx.parcelize.Parcelize

sealed class Image : Parcelable {
    abstract fun toDrawable(context: Context): Drawable

    @Parcelize
    data class ResImage(@DrawableRes val resId: Int) : Image() {
        override fun toDrawable(context: Context): Drawable {
            val drawable = ContextCompat.getDrawable(context, this.resId)
            if (drawable != null) {
                return drawable
            } else {
                // A missing resource is reported as IllegalArgumentException instead of null, so
                // callers always get a Drawable.
                throw IllegalArgumentException("DrawableRes ${this.resId} not found")
            }
        }
    }

    @Parcelize
    data class ColorImage(
        val color: Color
    ) : Image() {
        override fun toDrawable(context: Context): Drawable {
            return ColorDrawable(this.color.toColorInt(context))
        }
    }

    @Parcelize
    data class TintedImage(
        val tint: Color,
        val image: Image,
    ) : Image() {
        override fun toDrawable(context: Context): Drawable {
            return this.image.toDrawable(context).also { original ->
                val tint = this.tint.toColorInt(context)
                // mutate() keeps the tint off other drawables sharing state with this one, such as
                // other loads of the same resource.
                original.mutate().setTint(tint)
            }
        }
    }
}
