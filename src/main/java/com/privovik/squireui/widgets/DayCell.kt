/*
 * Image view that can paint a faint band in the theme's primary color over its content. The band
 * can be a left part ending in a round cap at the center, the mirrored right part, the whole cell,
 * or nothing. Setting customBackground picks the shape and asks for a redraw, and draw rebuilds
 * the shared path from the current size on every pass.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.themeColor

class DayCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var customBackground = Background.NONE
        set(value) {
            // Only a real change redraws; invalidate just schedules the pass, which then reads the
            // value already assigned below.
            if (field != value) invalidate()
            field = value
        }

    private val paint = Paint().apply {
        isAntiAlias = true
        color = themeColor(R.attr.squireColorPrimary, context)
        // Opacity 30 of 255, about 12%, so the band stays faint.
        alpha = 30
    }

    private val path = Path()

    override fun draw(canvas: Canvas) {
        // The image is drawn first, so the band lands on top of it.
        super.draw(canvas)

        val centerX = width / 2
        when (customBackground) {
            Background.LEFT -> {
                path.reset()
                // LEFT runs from the top-left corner to the center, follows a right half-circle
                // whose diameter is the height, then returns along the bottom and left edges; at
                // width 100 and height 40 it covers x 0 to 70.
                path.lineTo(centerX.toFloat(), 0f)
                path.arcTo(
                    (centerX - height / 2).toFloat(),
                    0f,
                    (centerX + height / 2).toFloat(),
                    height.toFloat(),
                    270f,
                    180f,
                    false
                )
                path.lineTo(0f, height.toFloat())
                path.lineTo(0f, 0f)

                canvas.drawPath(path, paint)
            }
            Background.RIGHT -> {
                path.reset()
                // RIGHT mirrors LEFT: from the right edge back to the center, then a left
                // half-circle from bottom to top; at width 100 and height 40 it covers x 30 to
                // 100.
                path.moveTo(centerX.toFloat(), 0f)
                path.lineTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo(centerX.toFloat(), height.toFloat())
                path.arcTo(
                    (centerX - height / 2).toFloat(),
                    0f,
                    (centerX + height / 2).toFloat(),
                    height.toFloat(),
                    90f,
                    180f,
                    false
                )

                canvas.drawPath(path, paint)
            }
            Background.FULL -> canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            Background.NONE -> {}
        }
    }

    enum class Background {
        LEFT, RIGHT, FULL, NONE
    }
}
