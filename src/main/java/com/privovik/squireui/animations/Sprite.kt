/*
 * One animated piece of a loading drawable: it draws itself inside spriteBounds with its own alpha,
 * and runs the animator createAnimator gives (after animationDelay, repeating) while started.
 */
package com.privovik.squireui.animations

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class Sprite : Drawable(), ValueAnimator.AnimatorUpdateListener, Animatable {

    var spriteAlpha: Int = 255
    var spriteBounds: Rect = Rect()
    var centerX: Int = 0
    var centerY: Int = 0
    var animationDelay: Int = 0

    private var animator: ValueAnimator? = null

    override fun getAlpha(): Int = spriteAlpha

    override fun setAlpha(value: Int) {
        spriteAlpha = value
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        drawSelf(canvas)
    }

    protected abstract fun drawSelf(canvas: Canvas)

    /** The sprite's animation, or null for a still sprite. */
    abstract fun createAnimator(): ValueAnimator?

    override fun start() {
        if (animator?.isStarted == true) return
        animator = createAnimator()?.apply {
            repeatCount = ValueAnimator.INFINITE
            startDelay = animationDelay.toLong()
            addUpdateListener(this@Sprite)
            start()
        }
        invalidateSelf()
    }

    override fun stop() {
        animator?.apply {
            removeAllUpdateListeners()
            end()
        }
        animator = null
    }

    override fun isRunning(): Boolean = animator?.isRunning == true

    override fun onAnimationUpdate(animation: ValueAnimator) {
        callback?.invalidateDrawable(this)
    }
}
