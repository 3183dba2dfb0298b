// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: animates child views entering and leaving.
package com.badoo.ribs.routing.transition

import android.view.View

enum class TransitionDirection { ENTER, EXIT }

/** One view that enters or leaves, with the configuration it belongs to. */
class TransitionElement<C>(
    val configuration: C,
    val direction: TransitionDirection,
    val view: View
)

interface TransitionHandler {

    fun onTransition(elements: List<TransitionElement<*>>)

    /**
     * Slides the views of the elements [condition] accepts in from (or out to) the [gravity] side.
     */
    class Slider(
        private val gravity: Gravity = Gravity.LEFT,
        private val duration: Long = DEFAULT_DURATION,
        private val condition: (TransitionElement<*>) -> Boolean = { true }
    ) : TransitionHandler {

        enum class Gravity { LEFT, RIGHT, TOP, BOTTOM }

        override fun onTransition(elements: List<TransitionElement<*>>) {
            elements.filter(condition).forEach { element ->
                val view = element.view
                val width = view.width.toFloat().takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels.toFloat()
                val height = view.height.toFloat().takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels.toFloat()
                val (dx, dy) = when (gravity) {
                    Gravity.LEFT -> -width to 0f
                    Gravity.RIGHT -> width to 0f
                    Gravity.TOP -> 0f to -height
                    Gravity.BOTTOM -> 0f to height
                }
                if (element.direction == TransitionDirection.ENTER) {
                    view.translationX = dx
                    view.translationY = dy
                    view.animate().translationX(0f).translationY(0f).setDuration(duration).start()
                } else {
                    view.animate().translationX(dx).translationY(dy).setDuration(duration).start()
                }
            }
        }

        companion object {
            const val DEFAULT_DURATION = 300L
        }
    }

    /** Gives each element to every one of [handlers]; each picks the elements it animates. */
    class Multiple(private val handlers: List<TransitionHandler>) : TransitionHandler {
        override fun onTransition(elements: List<TransitionElement<*>>) {
            handlers.forEach { it.onTransition(elements) }
        }
    }
}
