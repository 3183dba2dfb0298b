/*
 * Builds a sprite's animator from key frames: each property gets one value per fraction of the
 * cycle; easeInOut eases every segment between the given fractions.
 */
package com.privovik.squireui.animations

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.privovik.squireui.animations.interpolators.KeyFrameInterpolator

/**
 * Collects key-frame property holders, a duration and an optional interpolator; build() turns them
 * into one ObjectAnimator on the sprite. Holders accumulate, so each alpha() call adds another
 * holder.
 */
class SpriteAnimatorBuilder(private val sprite: Sprite) {

    private val holders = mutableListOf<PropertyValuesHolder>()
    /**
     * Cycle length in milliseconds when duration() is never called.
     */
    private var duration = 2000L
    private var interpolator: Interpolator? = null

    fun alpha(fractions: FloatArray, vararg alpha: Int): SpriteAnimatorBuilder {
        // Pairs fractions and alpha values by index, so alpha needs at least as many values as
        // fractions or the lookup throws; extra values are ignored. E.g. fractions 0, 0.5, 1 with
        // alpha 255, 0, 255 fade out and back in over one cycle.
        val frames = fractions.indices.map { Keyframe.ofInt(fractions[it], alpha[it]) }.toTypedArray()
        holders.add(PropertyValuesHolder.ofKeyframe(ALPHA, *frames))
        return this
    }

    fun duration(duration: Long): SpriteAnimatorBuilder {
        this.duration = duration
        return this
    }

    fun easeInOut(vararg fractions: Float): SpriteAnimatorBuilder {
        // Each call replaces the earlier interpolator; without a call the animator keeps its own
        // default.
        interpolator = KeyFrameInterpolator(AccelerateDecelerateInterpolator(), *fractions)
        return this
    }

    fun build(): ValueAnimator =
        ObjectAnimator.ofPropertyValuesHolder(sprite, *holders.toTypedArray()).also { animator ->
            animator.duration = duration
            interpolator?.let { animator.interpolator = it }
        }

    private companion object {
        /**
         * Reads and writes the sprite's alpha (its spriteAlpha), so each animated frame changes
         * what the sprite draws with.
         */
        val ALPHA = object : IntProperty<Sprite>("alpha") {
            override fun setIntValue(value: Int, `object`: Sprite) {
                `object`.alpha = value
            }

            override fun get(`object`: Sprite): Int = `object`.alpha
        }
    }
}
