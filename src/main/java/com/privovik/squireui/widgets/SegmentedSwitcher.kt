/*
 * Draws a rounded pill-shaped switcher with up to three segments, each text or an icon, read from
 * styled attributes, and lets a tap pick one. onMeasure sizes the view from segment widths and
 * padding, onSizeChanged lays segments out left to right and places the indicator, and onDraw
 * paints background, segments, indicator and the selected segment on top. A tap inside a segment's
 * padded bounds updates selectedSegmentIndex and starts a short animator whose end fires
 * onSwitched. textPaint is shared by all segments and temporarily recoloured while drawing the
 * selected one.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import kotlin.math.roundToInt

class SegmentedSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireSegmentedSwitcher
) : View(context, attrs, defStyleAttr) {

    /**
     * Each segment owns a Rect that layout fills and draw reads, so layout must run before draw.
     */
    sealed class Segment(
        val bounds: Rect
    ) {
        abstract fun layout(left: Int, height: Int, paint: Paint)

        abstract fun measure(paint: Paint): Int

        abstract fun draw(canvas: Canvas, paint: Paint)

        class Text(
            val text: String
        ) : Segment(Rect()) {

            // Centres a box of textSize height on the view's middle, e.g. height 64 and textSize
            // 22 give top 21 and bottom 43; width comes from measured text.
            override fun layout(left: Int, height: Int, paint: Paint) {
                bounds.left = left
                bounds.top = (height / 2 - paint.textSize / 2f).roundToInt()
                bounds.right = left + measure(paint)
                bounds.bottom = (height / 2 + paint.textSize / 2f).roundToInt()
            }

            override fun measure(paint: Paint): Int =
                paint.measureText(text).roundToInt()

            // The baseline sits half a descent above the box bottom, keeping glyph tails inside
            // the indicator.
            override fun draw(canvas: Canvas, paint: Paint) {
                canvas.drawText(
                    text,
                    bounds.left.toFloat(),
                    bounds.bottom - paint.fontMetrics.descent / 2f,
                    paint
                )
            }
        }

        /**
         * Icon bounds start from the drawable's bounds Rect, and layout writes into the segment's
         * Rect before draw renders the drawable.
         */
        class Icon(
            val drawable: Drawable
        ) : Segment(drawable.bounds) {

            /**
             * Centres the icon vertically using its intrinsic size; integer halving can trim one
             * pixel from odd heights.
             */
            override fun layout(left: Int, height: Int, paint: Paint) {
                bounds.left = left
                bounds.top = height / 2 - drawable.intrinsicHeight / 2
                bounds.right = left + measure(paint)
                bounds.bottom = height / 2 + drawable.intrinsicHeight / 2
            }

            override fun measure(paint: Paint): Int = drawable.intrinsicWidth

            /**
             * Tints with whatever colour textPaint holds at the time, so icons follow the normal
             * and selected text colours.
             */
            override fun draw(canvas: Canvas, paint: Paint) {
                val color = paint.color
                drawable.setTint(color)
                drawable.draw(canvas)
            }
        }
    }

    /**
     * Fixed sizes in dp passed through dpToPx, so the switcher's height is always segmentHeight
     * regardless of the measure spec.
     */
    private val segmentHeight = dpToPx(resources, 32)
    private val horizontalPadding = dpToPx(resources, 16)
    private val verticalPadding = dpToPx(resources, 2)
    private val cornerRadius = dpToPx(resources, 8).toFloat()
    private val indicatorCornerRadius = dpToPx(resources, 6).toFloat()
    private val fontSize = dpToPx(resources, 11).toFloat()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = fontSize
        typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Runs from 0 to 1 over 200 ms; each frame only invalidates, and the end callback reports the
     * current selection.
     */
    private val selectionAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            invalidate()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // onSwitched fires when the animation ends rather than on the tap, and a cancelled run
            // does not report.
            override fun onAnimationEnd(animation: Animator) = onSwitched(selectedSegmentIndex)
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    var onSwitched: (Int) -> Unit = {}

    private val segments: List<Segment>
    /**
     * Indicator rectangle, recomputed from the selected segment in onSizeChanged and on a tap.
     */
    private var selectedBounds = Rect()
    var selectedSegmentIndex = 0
        private set

    @ColorInt
    private var textColor = 0

    @ColorInt
    private var selectedTextColor = 0

    /**
     * Grows a segment's box by horizontalPadding on each side and spans the full height minus
     * verticalPadding; used both for drawing the indicator and for hit testing.
     */
    private fun paddedBounds(
        height: Int,
        bounds: Rect
    ): Rect {
        return Rect(
            bounds.left - horizontalPadding,
            verticalPadding,
            bounds.right + horizontalPadding,
            height - verticalPadding
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )

        segments.forEach {
            it.draw(canvas, textPaint)
        }

        // The indicator is drawn over the unselected pass, hiding the selected segment, which is
        // then redrawn on top in selectedTextColor.
        canvas.drawRoundRect(
            RectF(selectedBounds),
            indicatorCornerRadius,
            indicatorCornerRadius,
            indicatorPaint
        )

        textPaint.color = selectedTextColor

        segments[selectedSegmentIndex].draw(canvas, textPaint)

        // Restores the normal colour so the next frame's first pass and icon tints start from
        // textColor.
        textPaint.color = textColor
    }

    /**
     * Each segment takes its width plus two horizontal paddings, plus one vertical padding per gap
     * and one extra at the end; e.g. widths 40 and 60 with paddings 16 and 2 give 100 + 64 + 6 =
     * 170.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val segmentsWidth = this.segments
            .sumOf { it.measure(textPaint) }
            .toFloat()

        val horizontalPaddingTotal =
            this.horizontalPadding * (this.segments.size * 2).toFloat()

        val verticalPaddingTotal =
            this.verticalPadding * (this.segments.size + 1).toFloat()

        val totalWidth = segmentsWidth + horizontalPaddingTotal + verticalPaddingTotal

        setMeasuredDimension(totalWidth.roundToInt(), this.segmentHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var startX = 0
        for (segment in this.segments) {
            // Matches onMeasure's arithmetic: with the example above the first segment spans
            // 18..58 and the second 92..152, whose padded box ends at 168, leaving 2 before 170.
            val left = startX + this.horizontalPadding + this.verticalPadding
            segment.layout(left, h, this.textPaint)
            startX = left + segment.bounds.width() + this.horizontalPadding
        }

        this.selectedBounds = paddedBounds(h, this.segments[this.selectedSegmentIndex].bounds)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every action other than ACTION_UP returns true so the view keeps receiving the gesture
        // up to the release.
        return when (event.action) {
            MotionEvent.ACTION_UP -> {

                // Picks the first segment whose padded box contains the release point; a release
                // outside all of them leaves the selection unchanged and returns false.
                val selected = this.segments.indexOfFirst {
                    paddedBounds(this.height, it.bounds).contains(
                        event.x.roundToInt(),
                        event.y.roundToInt()
                    )
                }
                if (selected != -1) {
                    selectedSegmentIndex = selected
                    selectedBounds = paddedBounds(this.height, this.segments[selected].bounds)
                    selectionAnimator.start()
                    playSoundEffect(SoundEffectConstants.CLICK)
                    performClick()
                    true
                } else false
            }
            else -> true
        }
    }

    companion object {
        /**
         * Reads one styled attribute as a segment: a drawable becomes an Icon, and a
         * Resources.NotFoundException from getDrawable falls back to reading the same index as
         * text; a null value yields no segment.
         */
        private fun createSegment(array: TypedArray, index: Int): Segment? =
            try {
                val d = array.getDrawable(index)
                if (d != null) {
                    Segment.Icon(d)
                } else {
                    null
                }
            } catch (e: Resources.NotFoundException) {
                val text = array.getString(index)
                if (text != null) {
                    Segment.Text(text)
                } else {
                    null
                }
            }
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.attrsSetN,
            defStyleAttr,
            0
        )

        // Attribute indices 0 to 2 hold segments; missing ones are dropped by listOfNotNull, so
        // the list can hold fewer than three.
        segments = listOfNotNull(
            createSegment(a, 0),
            createSegment(a, 1),
            createSegment(a, 2),
        )

        // Indices 5 and 6 give indicator and background colours, 3 and 4 the normal and selected
        // text colours, each with a fallback colour.
        indicatorPaint.color =
            a.getColor(5, Color.GRAY)
        backgroundPaint.color =
            a.getColor(6, Color.DKGRAY)

        textColor = a.getColor(3, Color.BLACK)
        selectedTextColor =
            a.getColor(4, Color.WHITE)

        textPaint.color = textColor

        // Recycled only after every attribute has been read, since the TypedArray is unusable
        // afterwards.
        a.recycle()
    }
}
