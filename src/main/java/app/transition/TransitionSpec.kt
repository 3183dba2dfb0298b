package app.transition

import android.view.animation.Interpolator
import app.animation.AnimationStateBase
import app.animation.DefaultContainer
import app.animation.Edge
import app.bridge.SwitchFunctions
import app.flow.mapElements
import app.transition.TransitionDirection.ENTER
import app.transition.TransitionDirection.EXIT

/**
 * Defines an exit/enter transition for [TransitionEvent]s that
 * satisfy [condition].
 *
 * At planning time, the spec separates candidates by [TransitionDirection].
 * Exiting and entering events are animated independently using the
 * configured [animationContainer], [duration] and [interpolator]; exits use
 * [gravity], enters use its opposite edge.
 */
class TransitionSpec(
    val gravity: Edge = Edge.LEFT,
    val animationContainer: AnimationStateBase = DefaultContainer,
    val duration: Long = 300L,
    val interpolator: Interpolator = DEFAULT,
    val condition: (TransitionEvent) -> Boolean = SwitchFunctions.EVENT_CHECK_8,
) : TransitionHandler {
    override fun plan(elements: List<TransitionEvent>): TransitionResult {
        // Direction is checked before condition, and events in any other direction are ignored.
        val exits = elements.filter { it.direction == EXIT && condition(it) }
        val enters = elements.filter { it.direction == ENTER && condition(it) }
        // Mode 0 gives exits the configured gravity, and mode 1 gives enters the opposite edge.
        val set = TransitionSet(exits.mapElements(AnimatorFactory(this, 0)))
        val set2 = TransitionSet(enters.mapElements(AnimatorFactory(this, 1)))
        // Both sets are returned even when they are empty.
        return TransitionResult(exit = set, enter = set2)
    }
}
