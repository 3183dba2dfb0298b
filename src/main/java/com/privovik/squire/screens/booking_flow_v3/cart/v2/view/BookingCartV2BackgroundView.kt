/*
 * Draws the cart background as one filled rounded path whose shape follows progress. At 0 it is a
 * floating card, inset from the sides and lifted by the system-bar inset plus a bottom margin,
 * with all four corners rounded. At 1 it spans the full width, reaches the bottom of the root view
 * and keeps rounding only on the top corners. Setting progress forces a redraw, and onDraw
 * rebuilds the path each time into reused Path, RectF and array fields.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.getColorFromAttr

internal class BookingCartV2BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = getColorFromAttr(R.attr.squireColorCartBackground, context)
        style = Paint.Style.FILL
    }

    private val floatingHeight = resources.getDimensionPixelSize(R.dimen.booking_cart_floating_height).toFloat()
    private val gridUnit = resources.getDimensionPixelSize(R.dimen.grid_2).toFloat()
    private val marginSides = resources.getDimensionPixelSize(R.dimen.booking_cart_floating_margin_sides).toFloat()
    private val marginBottom = resources.getDimensionPixelSize(R.dimen.booking_cart_floating_margin_bot).toFloat()
    /**
     * Read on first access, which is normally the first draw, and then cached; if the root insets
     * are not available at that moment, 0 is kept from then on.
     */
    private val bottomInset by lazy {
        ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
    }

    private val path = Path()
    private val rect = RectF()
    private val radii = FloatArray(8)
    private val location = IntArray(2)

    /**
     * 0 means floating and 1 means full-width; the setter invalidates so each change is drawn.
     */
    private var drawProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    val progress: Float get() = drawProgress

    /** Sets the progress (0 floating, 1 full-width) and redraws. */
    fun setProgress(value: Float) {
        drawProgress = value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()

        // Margins and the bottom radius shrink linearly with progress; for example, progress 0.25
        // with marginSides 16 gives 12 px on each side.
        val _marginSides = (1f - progress) * marginSides
        val _marginBot = (1f - progress) * (bottomInset + marginBottom)
        val minimizedRadius = (1f - progress) * gridUnit

        getLocationOnScreen(location)
        // Height runs from the view's top on screen to the bottom of the root view, minus the
        // bottom margin, but never below floatingHeight. For example, root height 2000, top at
        // 1700 and margin 48 give 252, which becomes 300 if floatingHeight is 300.
        val totalHeight = (rootView.height - location[1] - _marginBot).let {
            if (it < floatingHeight) floatingHeight else it
        }

        rect.set(_marginSides, 0f, width - _marginSides, totalHeight)

        // We need to set them in clockwise order starting with the top left corner
        // see Path#addRoundRect() docs
        radii[0] = gridUnit
        radii[1] = gridUnit
        radii[2] = gridUnit
        radii[3] = gridUnit
        // Entries 4 to 7 are the x/y radii of the bottom-right and bottom-left corners, which
        // become square when progress reaches 1.
        radii[4] = minimizedRadius
        radii[5] = minimizedRadius
        radii[6] = minimizedRadius
        radii[7] = minimizedRadius

        path.addRoundRect(rect, radii, Path.Direction.CW)

        canvas.drawPath(path, paint)
    }
}
