/*
 * Wraps a time interpolator so its easing is replayed inside each segment between consecutive
 * fractions; with fewer than two fractions, or an input outside every segment, the wrapped
 * interpolator is applied directly.
 */
package com.privovik.squireui.animations.interpolators

import android.animation.TimeInterpolator
import android.view.animation.Interpolator

class KeyFrameInterpolator(private val interpolator: TimeInterpolator, private vararg var fractions: Float) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        val interpolator = this.interpolator
        val frames = fractions
        if (frames.size > 1) {

            for (i in 0 until frames.size - 1) {
                val frameLeft = frames[i]
                val frameRight = frames[i + 1]
                val step = frameRight - frameLeft
                if (input >= frameLeft && input <= frameRight) {
                    // Rescales the input to 0..1 within the segment, then maps it back: fractions
                    // 0, 0.5, 1 and input 0.25 give 0 + 0.5 × f(0.5).
                    val frameInput = (input - frameLeft) / step
                    return frameLeft + (0f + step) * interpolator.getInterpolation(frameInput)
                }
            }
        }

        return interpolator.getInterpolation(input)
    }

    companion object

}
