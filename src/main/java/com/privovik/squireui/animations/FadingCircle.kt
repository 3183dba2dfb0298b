package com.privovik.squireui.animations

import android.animation.ValueAnimator

/**
 * A collection of dots laid out in a circle pattern with a staggered fade animation.
 */
class FadingCircle : CircleLayoutContainer() {
    override fun createSprites(): Array<Sprite> {
        // The delays step by 100, so 12 dots span 1200, matching the duration, and the fade
        // travels once round per cycle.
        return Array<Sprite>(12) { i -> Dot().apply { animationDelay = i * 100 } }
    }

    inner class Dot : CircleSprite() {
        init {
            alpha = 0
        }

        override fun createAnimator(): ValueAnimator? {
            // A dot stays hidden until 0.39, jumps to full alpha at 0.4, then fades out by the
            // end.
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            return SpriteAnimatorBuilder(this)
                .alpha(fractions, 0, 0, 255, 0)
                .duration(1200)
                .easeInOut(*fractions)
                .build()
        }
    }
}
