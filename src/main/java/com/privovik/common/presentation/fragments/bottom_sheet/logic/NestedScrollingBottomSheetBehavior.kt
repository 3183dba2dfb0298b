/*
 * Turns nested scrolls from a coordinator child other than the sheet into "scrolled up" or
 * "scrolled down" actions. onStartNestedScroll arms tracking and resets accumulatedScroll.
 * onNestedScroll adds up consumed distance until it reaches scrollThreshold, while
 * onNestedPreFling fires at once on fast flings. Firing stores Int.MAX_VALUE or Int.MIN_VALUE in
 * accumulatedScroll, so the same direction stays silent for the rest of the gesture.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.privovik.squireui.utils.dpToPx

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class NestedScrollingBottomSheetBehavior<V : ViewGroup>(context: Context) :
    SquireBottomSheetBehavior<V>(context) {

    data class NestedScrollActions<V : ViewGroup>(
        val onOutsideContentScrolledUp: SquireBottomSheetBehavior<V>.() -> Unit,
        val onOutsideContentScrolledDown: SquireBottomSheetBehavior<V>.() -> Unit
    )

    /**
     * While this is null, tracking is never armed and no action fires.
     */
    var nestedScrollActions: NestedScrollActions<V>? = null

    private var nestedScrollActive = false
    private var accumulatedScroll = 0

    /**
     * The consumed scroll distance, 42 dp in pixels, that triggers an action.
     */
    val scrollThreshold = 42f.dpToPx(context.resources).roundToInt()

    /**
     * Three times the platform minimum fling velocity. Slower flings rely on the distance path
     * instead.
     */
    private val flingVelocityThreshold =
        ViewConfiguration.get(context).scaledMinimumFlingVelocity * 3

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Positive velocityY fires the up action and negative fires the down action.
        if (nestedScrollActive && abs(velocityY) > flingVelocityThreshold) {
            flingToEdge(sign(velocityY))
        }
        // Always passes the fling on to the base behavior, whether or not an action fired.
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        // accumulatedScroll keeps its value until the next onStartNestedScroll resets it.
        nestedScrollActive = false
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    // Int.MAX_VALUE / Int.MIN_VALUE mark that an action already fired during the current gesture
    private fun flingToEdge(velocityDirection: Float) {
        // Blocks a second action in the same direction, such as a fling arriving just after the
        // threshold fired.
        if (accumulatedScroll == Int.MAX_VALUE || accumulatedScroll == Int.MIN_VALUE) return
        if (velocityDirection > 0f) {
            accumulatedScroll = Int.MAX_VALUE
            nestedScrollActions?.onOutsideContentScrolledUp?.invoke(this)
        } else {
            accumulatedScroll = Int.MIN_VALUE
            nestedScrollActions?.onOutsideContentScrolledDown?.invoke(this)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (nestedScrollActive) {
            // A change of scroll direction restarts the accumulation
            if (dyConsumed != 0 && sign(dyConsumed.toFloat()) != sign(accumulatedScroll.toFloat())) {
                accumulatedScroll = 0
            }
            // Reversing direction clears the sentinel through the reset above, so the opposite
            // action can still fire in the same gesture.
            if (accumulatedScroll == Int.MAX_VALUE || accumulatedScroll == Int.MIN_VALUE) return
            accumulatedScroll += dyConsumed
            // With a 100 px threshold, consumed steps of 40, 40 and 30 reach 110 on the third
            // event and fire the up action.
            if (abs(accumulatedScroll) >= scrollThreshold) {
                flingToEdge(sign(accumulatedScroll.toFloat()))
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        nestedScrollActive = nestedScrollActions != null && child != directTargetChild
        accumulatedScroll = 0
        // Accepts the gesture whenever tracking is armed, even if the base behavior declines, so
        // the later nested scroll callbacks still arrive.
        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) || nestedScrollActive
    }
}
