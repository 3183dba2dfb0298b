/*
 * Wraps its children in a ConstraintLayout with a rounded, transparent-filled border drawn by a
 * MaterialShapeDrawable on a full-size view placed behind them. An AnimatorSet pulses that
 * border's stroke width and color, and can also shrink its margins from an inset to zero. The
 * stroke settings are lazySet delegates whose blocks rebuild the set from current values. In init,
 * the styled attributes are read first, then the border view and drawable are built, then the set
 * is created, started and ended at once, which leaves the border in its resting state.
 */
package com.privovik.squireui.widgets

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lazySet
import com.privovik.squireui.utils.colorOf

import com.google.android.material.shape.RoundedCornerTreatment

import kotlin.math.roundToInt

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel.Builder

class CardBorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The block given to lazySet rebuilds the animator set, since each animator copies its colors
     * and widths when it is created.
     */
    var strokeDefaultColor by lazySet(colorOf(R.color.systemGray4, context)) {
        restartStrokeAnimation()
    }

    var strokeDarkerColor by lazySet(colorOf(R.color.systemGray2, context)) {
        restartStrokeAnimation()
    }

    private val strokeNormalWidth by lazySet(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            resources.displayMetrics
        )
    ) {
        restartStrokeAnimation()
    }

    private val strokeBigWidth by lazySet(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F,
            resources.displayMetrics
        )
    ) {
        restartStrokeAnimation()
    }
    
    private var animateFromInvisible by lazySet(true) {
        restartStrokeAnimation()
    }
    
    private var borderRadius by lazySet(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            19f,
            resources.displayMetrics
        )
    ) {
        restartStrokeAnimation()
    }
    
    private var borderMargins by lazySet(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )
    ) {
        restartStrokeAnimation()
    }

    lateinit var strokeAnimatorSet: AnimatorSet

    internal lateinit var bgShapeDrawable: MaterialShapeDrawable

    internal lateinit var borderView: View

    /**
     * The block reads borderView and bgShapeDrawable, so it only works after both are set in init.
     */
    var isBorderEnabled by lazySet(true) { enabled ->
        borderView.background = if (enabled) bgShapeDrawable else null
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.CardBorderLayout,
            defStyleAttr,
            0
        )
        // getDimension returns pixels. Indices 2, 1 and 0 are positions in the CardBorderLayout
        // styleable, and the dp defaults above apply when an attribute is absent.
        borderRadius =
            typedArray.getDimension(2, borderRadius)
        borderMargins =
            typedArray.getDimension(1, borderMargins)
        animateFromInvisible =
            typedArray.getBoolean(0, animateFromInvisible)
        typedArray.recycle()

        borderView = View(context)

        // A size of 0 under ConstraintLayout means match constraints, so with all four edges tied
        // to the parent the border fills the layout minus its margins.
        val marginLayoutParams = LayoutParams(0, 0)
        marginLayoutParams.startToStart = ConstraintSet.PARENT_ID
        marginLayoutParams.topToTop = ConstraintSet.PARENT_ID
        marginLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        marginLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        // Index 0 puts the border behind every child added from XML.
        addView(borderView, 0, marginLayoutParams)

        // Same rounded corner on all four sides, sized by the border radius
        val shapeBuilder = Builder()
        val cornerTreatment = RoundedCornerTreatment()
        // The builder applies the treatment's own corner size, if it has one.
        shapeBuilder.setTopLeftCorner(cornerTreatment)
        shapeBuilder.setTopRightCorner(cornerTreatment)
        shapeBuilder.setBottomRightCorner(cornerTreatment)
        shapeBuilder.setBottomLeftCorner(cornerTreatment)
        // Corner sizes are set after the treatments, so borderRadius is what each corner gets. For
        // example, the default 19dp at density 2 is 38px.
        shapeBuilder.setAllCornerSizes(borderRadius)

        val drawable = MaterialShapeDrawable(shapeBuilder.build())
        drawable.fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
        borderView.background = drawable
        bgShapeDrawable = drawable

        strokeAnimatorSet = createStrokeAnimatorSet()
        // Assigned only after bgShapeDrawable and borderView exist, because its block uses both.
        isBorderEnabled = true

        // Run the animation through once so its final state is applied
        strokeAnimatorSet.start()
        // When the set ends, the stroke is at normal width and default color, and the margins are
        // 0 if the scale-up animator is included.
        strokeAnimatorSet.end()
    }

    private fun getScaleUpAnimator(): ValueAnimator {
        val baseValue = 2
        // With the default 4dp margins at density 2, this is 2 × 8 = 16px, so the margins animate
        // 16 → 0 over 300 ms. Every frame sets all four margins and requests a new layout.
        val startVal = (baseValue * borderMargins).roundToInt()
        val endVal = 0

        return ValueAnimator.ofInt(startVal, endVal).apply {
            duration = 300

            addUpdateListener {
                val margin = it.animatedValue as Int
                (borderView.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(margin, margin, margin, margin)
                borderView.requestLayout()
            }
        }
    }


    private fun getStrokeColorAnimator(): ValueAnimator {
        // The color goes from default to darker and back over 600 ms, so it ends on the default
        // color.
        return ValueAnimator.ofArgb(
            strokeDefaultColor,
            strokeDarkerColor,
            strokeDefaultColor
        ).apply {
            duration = 600

            addUpdateListener {
                bgShapeDrawable.strokeColor = ColorStateList.valueOf(it.animatedValue as Int)
            }
        }
    }

    private fun getStrokeWidthAnimator(): ValueAnimator {
        // At density 2 the width runs 0 → 4px → 2px. Without animateFromInvisible it runs 2 → 4 →
        // 2px.
        val startVal = if (animateFromInvisible) 0F else strokeNormalWidth
        val endVal = strokeBigWidth
        val startVal2 = strokeNormalWidth

        return ValueAnimator.ofFloat(startVal, endVal, startVal2).apply {
            duration = 600

            addUpdateListener {
                bgShapeDrawable.strokeWidth = it.animatedValue as Float
            }
        }
    }

    /** [isBorderEnabled] in the setter form its callers use. */
    @JvmName("applyBorderEnabled")
    fun setBorderEnabled(enabled: Boolean) {
        // From Java this method is named applyBorderEnabled, because the property isBorderEnabled
        // already compiles to a JVM setter called setBorderEnabled.
        isBorderEnabled = enabled
    }

    fun createStrokeAnimatorSet(): AnimatorSet {
        val animSetStroke = AnimatorSet()
        val animators = mutableListOf(
            getStrokeWidthAnimator(),
            getStrokeColorAnimator()
        )

        // All animators run together. The scale-up lasts 300 ms and ends while the 600 ms stroke
        // pulse is still running.
        if (animateFromInvisible) {
            animators.add(getScaleUpAnimator())
        }

        animSetStroke.playTogether(animators as Collection<android.animation.Animator>)
        return animSetStroke
    }

    companion object {

        private fun CardBorderLayout.restartStrokeAnimation() {
            // Replaces the set without starting it or cancelling the previous one.
            strokeAnimatorSet = createStrokeAnimatorSet()
        }
    }
}
