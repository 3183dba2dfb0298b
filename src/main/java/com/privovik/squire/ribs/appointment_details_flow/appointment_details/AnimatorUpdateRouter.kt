/*
 * Routes ValueAnimator frames to one of several targets: the integer kind chosen at construction
 * decides how target is cast and updated. The cast is unchecked, so a kind paired with the wrong
 * target type throws ClassCastException on the first frame. Kinds 0 and 1 need Int animated
 * values. Kinds 2, 3, 5 and the fallback need Float values. Kinds 6 and 7 read animatedFraction,
 * so they work with any value type.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.privovik.squireui.inputs.appearance.OutlineInputAppearance
import com.privovik.squireui.widgets.SegmentedSwitcher
import com.privovik.squireui.widgets.UploadingProgressWidget
import fade.AlphaDrawable
import progress.ProgressDrawable
import reveal.RevealHelper
import ripple.RippleState
import kotlin.math.roundToInt

// Listener shared by several animations; kind selects how target is updated
class AnimatorUpdateRouter(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0 -> (target as ViewGroup).translationY = (anim.animatedValue as Int).toFloat()
            1 -> (target as View).updateLayoutParams { height = anim.animatedValue as Int }
            2 -> (target as OutlineInputAppearance).run {
                // The animated value is a stroke width in dp, converted to pixels with the
                // device's display metrics.
                val widthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    anim.animatedValue as Float,
                    context.resources.displayMetrics
                )
                drawable.setStrokeWidth(widthPx)
            }
            3 -> (target as SegmentedSwitcher).run {
                val fraction = anim.animatedValue as Float
                val bounds = segments[selectedIndex].bounds
                val destination = indicatorRectFor(height, bounds)
                // The indicator moves by a fraction of the distance still left on each frame. For
                // example, left 0, destination left 100 and fraction 0.5 shifts it by 50.
                indicatorRect.offset(((destination.left - indicatorRect.left) * fraction).roundToInt(), 0)
                // offset moved both edges, so only the width difference is applied here, to the
                // right edge.
                indicatorRect.right += ((destination.width() - indicatorRect.width()) * fraction).roundToInt()
                invalidate()
            }
            4 -> UploadingProgressWidget.onProgressAnimationUpdate(target as UploadingProgressWidget, anim)
            5 -> (target as RippleState).run {
                val fraction = anim.animatedValue as Float
                // Maps 0..1 onto 0..255. For example, fraction 0.5 gives alpha 127, because toInt
                // truncates.
                overlay.alpha = (255.0f * fraction).toInt()
                overlayFraction = fraction
            }
            6 -> (target as RevealHelper).run {
                fraction = anim.animatedFraction
            }
            7 -> (target as ProgressDrawable).run {
                val animatedFraction = anim.animatedFraction
                // Skips invalidateSelf when the fraction has not changed, which avoids a needless
                // redraw.
                if (progress != animatedFraction) {
                    progress = animatedFraction
                    invalidateSelf()
                }
            }
            else -> (target as AlphaDrawable).view.alpha = anim.animatedValue as Float
        }
    }
}
