/*
 * A sprite made of child sprites (createSprites): it draws and starts them together and passes their
 * redraws on as its own.
 */
package com.privovik.squireui.animations

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

abstract class SpriteContainer : Sprite(), Drawable.Callback {

    /**
     * Created on first access; each child gets this container as its callback, so a child's redraw
     * requests reach invalidateDrawable below.
     */
    val sprites: Array<Sprite>? by lazy<Array<Sprite>?> { createSprites().also { all -> all.forEach { it.callback = this } } }

    abstract fun createSprites(): Array<Sprite>

    override fun drawSelf(canvas: Canvas) {
        drawChildren(canvas)
    }

    open fun drawChildren(canvas: Canvas) {
        sprites?.forEach { it.draw(canvas) }
    }

    /**
     * The container has no animation of its own, so super.start() only invalidates and the
     * children carry the motion.
     */
    override fun createAnimator(): ValueAnimator? = null

    override fun start() {
        super.start()
        sprites?.forEach { it.start() }
    }

    override fun stop() {
        super.stop()
        sprites?.forEach { it.stop() }
    }

    /**
     * Counts as running while any child runs, because the container's own animator stays null.
     */
    override fun isRunning(): Boolean = sprites?.any { it.isRunning } ?: false

    override fun setColorFilter(colorFilter: ColorFilter?) {
        sprites?.forEach { it.colorFilter = colorFilter }
    }

    /**
     * A redraw request from any child becomes a redraw of the whole container, which draws every
     * child again.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
