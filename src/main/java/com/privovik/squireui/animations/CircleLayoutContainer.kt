/*
 * Lays out and draws the container's sprites evenly around a circle. onBoundsChange gives every
 * sprite the same rectangle, centered horizontally at the top of the largest centered square.
 * drawChildren then rotates the canvas about the bounds' center by an equal share of 360 degrees
 * per index before drawing each sprite.
 */
package com.privovik.squireui.animations

import android.graphics.Canvas
import android.graphics.Rect
import kotlin.math.min

/**
 * A base class for circular layout animations.
 */
abstract class CircleLayoutContainer : SpriteContainer() {
    final override fun drawChildren(canvas: Canvas) {
        var count : Int
        val length = sprites?.size ?: 0
        for (i in 0 until length) {
            val sprite = sprites?.get(i)
            count = canvas.save()
            // With 12 sprites, sprite i is drawn rotated by i*30 degrees. save and restoreToCount
            // keep the rotations from stacking.
            canvas.rotate(
                i * 360f / (sprites?.size ?: 0),
                bounds.centerX().toFloat(),
                bounds.centerY().toFloat()
            )
            sprite?.draw(canvas)
            canvas.restoreToCount(count)
        }
    }

    /**
     * Final method for layout children
     */
    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The smaller side keeps the square inside the bounds; for example, 200x100 bounds give a
        // centered 100px square.
        val size = min(bounds.width(), bounds.height())
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()
        val half = size /2
        val viewBounds = Rect(centerX - half, centerY - half, centerX + half, centerY + half)

        // correctly position sprites
        val radius = viewBounds.width() * Math.PI / 3.6f
        // sectorWith is half the sprite's width and its height. A 100px square gives a radius of
        // about 87.3, and with 12 sprites about 7.3, so each sprite spans about 15 by 14 pixels
        // from the top edge.
        val sectorWith = radius / (sprites?.size ?: 0)
        val left = viewBounds.centerX() - sectorWith
        val right = viewBounds.centerX() + sectorWith
        val length = sprites?.size ?: 0
        for (i in 0 until length) {
            val sprite = sprites?.get(i)
            if (sprite != null) {
                val spriteBounds = Rect(left.toInt(), viewBounds.top, right.toInt(), viewBounds.top + 2 * sectorWith.toInt())
                sprite.spriteBounds = spriteBounds
                sprite.centerX = spriteBounds.centerX()
                sprite.centerY = spriteBounds.centerY()
            }
        }
    }
}
