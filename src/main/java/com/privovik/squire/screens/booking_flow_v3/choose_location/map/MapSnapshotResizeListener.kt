/*
 * Animator update listener that sets each of the map snapshot container's margins to its target
 * value times the animated fraction. It does the same resizing as the fade listener but never
 * shows the search container.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.animation.ValueAnimator
import android.widget.FrameLayout
import kotlin.math.roundToInt

class MapSnapshotResizeListener(
    @JvmField val fragment: BookingMapFragment,
    @JvmField val startMargin: Int,
    @JvmField val endMargin: Int,
    @JvmField val topMargin: Int,
    @JvmField val bottomMargin: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A fraction of 1 gives the full margins and 0 removes them; roundToInt turns 12.5 into
        // 13.
        val fraction = animator.animatedValue as Float
        val container = fragment.binding.mapSnapshotContainer
        val params = container.layoutParams as FrameLayout.LayoutParams
        params.setMarginStart((startMargin * fraction).roundToInt())
        params.setMarginEnd((endMargin * fraction).roundToInt())
        params.topMargin = (topMargin * fraction).roundToInt()
        params.bottomMargin = (bottomMargin * fraction).roundToInt()
        container.layoutParams = params
    }
}
