/*
 * Animator update listener that scales the map snapshot container's four margins by the animated
 * fraction. The first time the fraction falls below 0.4 while the shared flag is set, it reveals
 * the search container.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.animation.ValueAnimator
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class MapSnapshotFadeListener(
    @JvmField val fragment: BookingMapFragment,
    @JvmField val cameraFlag: Ref.BooleanRef,
    @JvmField val startMargin: Int,
    @JvmField val endMargin: Int,
    @JvmField val topMargin: Int,
    @JvmField val bottomMargin: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws. For example, a fraction of
        // 0.5 with a startMargin of 30 gives a margin of 15.
        val fraction = animator.animatedValue as Float

        val container = fragment.binding.mapSnapshotContainer
        val params = container.layoutParams as FrameLayout.LayoutParams
        params.setMarginStart((startMargin * fraction).roundToInt())
        params.setMarginEnd((endMargin * fraction).roundToInt())
        params.topMargin = (topMargin * fraction).roundToInt()
        params.bottomMargin = (bottomMargin * fraction).roundToInt()
        // Assigning the params back is what makes the view apply the new margins.
        container.layoutParams = params

        // Shows the search container once, when the snapshot has shrunk enough
        if (fraction < 0.4f && cameraFlag.element) {
            fragment.animateSearchContainer(show = true)
            cameraFlag.element = false
        }
    }
}
