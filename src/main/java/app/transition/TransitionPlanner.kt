/*
 * Pairs exit and enter events through each TransitionParams' view selectors. For every pair it
 * builds a 0-to-1 ValueAnimator whose update listener moves and scales the exit view toward the
 * enter view's measured bounds. Each param yields at most one pair. Every pair gets its own
 * TransitionTracker and ReversibleConfig.
 */
package app.transition

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.animation.InterpolatorLookup
import app.animation.ReparentingAnimatorListener
import app.animation.ReversibleConfig
import app.animation.TransformAnimatorUpdateListener
import app.animation.TransitionPair
import app.animation.TransitionParams
import app.bridge.SwitchFunctions
import app.tracking.TransitionTracker
import app.transition.TransitionDirection.ENTER
import app.transition.TransitionDirection.EXIT

/**
 * A [TransitionHandler] that performs transformation-based transitions
 * (position and size) between matching view pairs.
 *
 * The planner identifies exit and enter events that match one or more
 * [TransitionParams] using their view selectors. For each matched pair,
 * it builds a transformation animation that moves and scales the exit
 * view onto the enter view's position and size.
 */
class TransitionPlanner(
    val params: List<TransitionParams>,
    val condition: (TransitionEvent) -> Boolean = SwitchFunctions.EVENT_CHECK_7,
) : TransitionHandler {

    override fun plan(elements: List<TransitionEvent>): TransitionResult {
        val candidates = elements.filter(condition)
        val exits = candidates.filter { it.direction == EXIT }
        val enters = candidates.filter { it.direction == ENTER }

        // For each param, pair the first matching exit with the first matching enter
        // The same enter event may be used by several pairs
        var pairs = params.mapNotNull { param ->
            val exit = exits.firstNotNullOfOrNull { exit ->
                param.exitViewSelector(exit.view)?.let { exit to it }
            }
            val enter = exit?.let {
                enters.firstNotNullOfOrNull { enter ->
                    param.enterViewSelector(enter.view)?.let { enter to it }
                }
            }
            if (exit != null && enter != null) {
                TransitionPair(exit.first, exit.second, enter.first, enter.second, param)
            } else {
                null
            }
        }

        var animationList = pairs.map { pair ->
            val tracker = TransitionTracker()

            val exitParent = pair.exit.container
            val enterParent = pair.enter.container
            // The one tracker is registered on both containers and then handed to the reparenting
            // listener.
            exitParent.trackers.add(tracker)
            enterParent.trackers.add(tracker)

            // UNSPECIFIED with size 0 lets the enter view measure to its preferred size, which the
            // scale and delta maths below read.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            pair.enter.view.measure(measureSpec, measureSpec)

            // One array is reused: it holds the enter position and is then overwritten by the exit
            // position, so x and y must be read before the second call.
            val location = intArrayOf(0, 0)
            pair.enterView.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]

            pair.exitView.getLocationInWindow(location)
            val originX = location[0]
            val originY = location[1]
            // This cast throws ClassCastException unless the exit view's layout params are
            // MarginLayoutParams.
            val layoutParams = pair.exitView.layoutParams as ViewGroup.MarginLayoutParams

            val exitWidth = pair.exitView.width
            val exitHeight = pair.exitView.height
            // Each scale is target size over exit size, e.g. an enter view 200 wide over an exit
            // view 100 wide gives 2.
            val scaleXEnd = pair.enterView.measuredWidth * 1f / exitWidth
            val scaleYEnd = pair.enterView.measuredHeight * 1f / exitHeight
            // Adds half the size difference to the window offset, e.g. x 300, originX 100 and
            // widths 200 and 100 give 200 + 50 = 250.
            val deltaX = (x - originX) + ((pair.enterView.measuredWidth - exitWidth) / 2f)
            val deltaY = (y - originY) + ((pair.enterView.measuredHeight - exitHeight) / 2f)

            // Indices 0 to 3 each get a separate lookup for one animated property, matching the
            // argument order below.
            val translationXInterpolator = InterpolatorLookup(pair, 0)
            val translationYInterpolator = InterpolatorLookup(pair, 1)
            val scaleXInterpolator = InterpolatorLookup(pair, 2)
            val scaleYInterpolator = InterpolatorLookup(pair, 3)

            // The listener and the AnimatorEntry share this instance, so both refer to the same
            // deferred state.
            val deferredAnimation = ReversibleConfig()
            AnimatorEntry(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = pair.params.duration

                    addListener(ReparentingAnimatorListener(
                        pair,
                        tracker,
                        deferredAnimation,
                    ))

                    addUpdateListener(
                        TransformAnimatorUpdateListener(
                            pair,
                            originX,
                            translationXInterpolator,
                            deltaX, // Offset target to center
                            layoutParams,
                            originY,
                            translationYInterpolator,
                            deltaY, // Offset target to center
                            scaleXInterpolator,
                            scaleXEnd,
                            scaleYInterpolator,
                            scaleYEnd
                        )
                    )
                }
                , deferredAnimation
            )
        }

        // The first argument is null, so every animation built here goes into the second slot.
        var set = TransitionSet(animationList)
        return TransitionResult(null, set)
    }
}
