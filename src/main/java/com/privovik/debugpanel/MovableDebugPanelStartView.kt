/*
 * Draggable debug button: a 42 dp white icon on a black background. Once attached, it sizes
 * itself, takes the window's stable insets as margins, starts hidden and is placed near the
 * parent's bottom edge. Touches move it, clamped inside the parent and those margins. A press that
 * never moves 4 px or more in a single move event is reported to the listener given to
 * setOnClickListener.
 */
package com.privovik.debugpanel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

internal class MovableDebugPanelStartView(
    context: Context
) : AppCompatImageView(
    context
) {

    private var clickListener: View.OnClickListener? = null

    init {
        setImageResource(R.drawable.ic_debug_panel)
        imageTintList = ColorStateList.valueOf(Color.WHITE)
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Difference between the view position and the raw touch point at ACTION_DOWN, so the button
     * keeps the same point under the finger while it moves.
     */
    private var touchOffsetX = INITIAL_STATE.toFloat()
    private var touchOffsetY = INITIAL_STATE.toFloat()
    /**
     * True from ACTION_DOWN until a move reaches 4 px; while it stays true, ACTION_UP counts as a
     * click.
     */
    private var isDragging = false

    /**
     * 42 dp converted to whole pixels for the current display density.
     */
    private val buttonSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        42f,
        context.resources.displayMetrics
    ).toInt()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = marginParams
        params.height = buttonSize
        params.width = buttonSize
        // Stable insets as margins keep the button clear of system bars, and the clamping in
        // onTouchEvent relies on these margins.
        rootWindowInsets.run {
            params.topMargin = stableInsetTop
            params.leftMargin = stableInsetLeft
            params.rightMargin = stableInsetRight
            params.bottomMargin = stableInsetBottom
        }
        layoutParams = params

        // Starts hidden; something else has to make the button visible.
        visibility = View.GONE

        // Posted so it runs after layout, when the parent's width and height are known.
        post {
            (parent as View).apply {
                this@MovableDebugPanelStartView.x = if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    (width - buttonSize - params.rightMargin).toFloat()
                } else {
                    params.leftMargin.toFloat()
                }
                this@MovableDebugPanelStartView.y =
                    (height - buttonSize - params.bottomMargin).toFloat()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchOffsetX = x - event.rawX
                touchOffsetY = y - event.rawY
                isDragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                val view = parent as View
                val new_x_offset = event.rawX + touchOffsetX
                val new_y_offset = event.rawY + touchOffsetY
                if (isDragging) {
                    // The distance is measured against the view's current position, not the down
                    // point; once it reaches 4 px the press stays a drag until the next
                    // ACTION_DOWN.
                    val distance = sqrt(
                        (new_x_offset - x).pow2 + (new_y_offset - y).pow2
                    )
                    isDragging = distance < 4
                }
                // Clamps the target inside the parent minus the margins, then moves there at once
                // with duration 0. For example, with parent width 1080, button width 126 and right
                // margin 0, x is capped at 954; x never goes below the left margin.
                animate()
                    .x(
                        max(
                            min(new_x_offset, view.width.toFloat() - width - marginParams.rightMargin),
                            marginParams.leftMargin.toFloat()
                        )
                    )
                    .y(
                        max(
                            min(new_y_offset, view.height.toFloat() - height - marginParams.bottomMargin),
                            marginParams.topMargin.toFloat()
                        )
                    )
                    .setDuration(0)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                // Only a press that never reached the 4 px threshold is reported as a click.
                if (isDragging) {
                    isDragging = false
                    clickListener?.onClick(this)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Casts on every access; the view must be added to its parent with MarginLayoutParams,
     * otherwise the cast throws, first in onAttachedToWindow.
     */
    private val marginParams
        get() = layoutParams as ViewGroup.MarginLayoutParams

    inline val Float.pow2
        get() = this.pow(2f)

    /**
     * The listener is kept here rather than passed to View, so clicks come only from the tap check
     * in onTouchEvent.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
