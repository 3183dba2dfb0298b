package com.privovik.squireui.animations

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.min

/**
 * A sprite that draws a colored circle.
 */
open class CircleSprite : ShapeSprite() {
    /**
     * Draw circle.
     *
     * @param canvas The canvas.
     * @param paint The paint.
     */
    final override fun drawShape(canvas: Canvas, paint: Paint) {
        // The circle fits inside the smaller side of its bounds.
        val radius = min(spriteBounds.width(), spriteBounds.height()) / 2
        canvas.drawCircle(spriteBounds.centerX().toFloat(), spriteBounds.centerY().toFloat(), radius.toFloat(), paint)
    }

    /**
     * Null means a plain circle has no animation. Subclasses such as Dot supply one.
     */
    override fun createAnimator(): ValueAnimator? {
        return null
    }
}
