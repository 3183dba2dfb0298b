/*
 * Base for sprites drawn as a single shape with one anti-aliased Paint. The color's alpha byte is
 * scaled by the sprite's alpha into effectiveColor. That value is recomputed in setAlpha and
 * copied into the paint before every drawShape call.
 */
package com.privovik.squireui.animations

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint

abstract class ShapeSprite : Sprite() {

    /**
     * Changing color alone does not update effectiveColor; the change appears only after the next
     * setAlpha.
     */
    var color: Int = -0x00000001

    private var effectiveColor: Int

    private val paint: Paint

    /**
     * Constructor.
     */
    init {
        // alpha + (alpha shr 7) maps 0..255 onto 0..256, so alpha 255 keeps the color's alpha byte
        // whole. For example, alpha 128 with color alpha 255 gives (129*255) shr 8 = 128. The
        // lower 24 RGB bits are kept unchanged.
        effectiveColor = ((alpha.let { it + (it shr 7) } * (color ushr 24)) shr 8 shl 24) or
                (color shl 8 ushr 8)

        paint = Paint()
        paint.isAntiAlias = true
        paint.color = effectiveColor
    }

    final override fun drawSelf(canvas: Canvas) {
        paint.color = effectiveColor
        drawShape(canvas, paint)
    }

    final override fun setAlpha(value: Int) {
        spriteAlpha = value
        effectiveColor = ((alpha.let { it + (it shr 7) } * (color ushr 24)) shr 8 shl 24) or
                (color shl 8 ushr 8)
    }

    /**
     * Draw the shape.
     *
     * @param canvas The canvas.
     * @param paint The paint.
     */
    protected abstract fun drawShape(canvas: Canvas, paint: Paint)

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter is stored on the shared paint, so it applies to every later drawShape call.
        paint.colorFilter = colorFilter
    }

}
