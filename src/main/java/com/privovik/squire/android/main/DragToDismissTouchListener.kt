/*
 * Makes a view that slides in from the left dismissible by dragging, while still clickable by
 * tapping. The listener records the down point and moves the view with the finger. On release it
 * either slides the view off to the left or back to rest, and performs a click when movement
 * stayed under the tap threshold. The public fade and slide methods all cancel any pending hide
 * first.
 */
package com.privovik.squire.android.main

import android.animation.TimeInterpolator
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.doOnPreDraw
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

class DragToDismissTouchListener(
    @JvmField internal val view: View,

    private val animationDuration: Long,
    private val interpolator: TimeInterpolator,
    private val dismissThreshold: Float = 0.3f,
    private val singleTapThreshold: Float = 24f,
) : View.OnTouchListener {

    // the position that we started dragging
    private var downX = 0f
    private var downY = 0f

    private var isTapping = false
    /**
     * Every animation method and each new press remove this from the view's queue, so a queued
     * fade cannot hide the view during a drag or another animation.
     */
    @JvmField internal val hideRunnable = Runnable { fadeOut() }

    fun fadeOut() {
        view.removeCallbacks(hideRunnable)
        view.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setInterpolator(interpolator)
            .setDuration(animationDuration)
            .withEndAction { view.visibility = GONE }
            .start()
    }

    fun slideOut() {
        view.removeCallbacks(hideRunnable)
        view.animate()
            .translationX(-view.width - 20f)
            .setStartDelay(0)
            .setInterpolator(interpolator)
            .setDuration(animationDuration)
            .withEndAction { view.visibility = GONE }
            .start()
    }

    /**
     * Slides the view in and fades it out once it has been shown for the display time plus the
     * given extra delay.
     */
    fun setDelay(delay: Long) {
        slideBackIn(0)
        view.postDelayed(hideRunnable, DISPLAY_TIME + delay)
    }

    /** Drops the pending hide and any running animation; the owner calls it when it goes away. */
    fun release() {
        view.removeCallbacks(hideRunnable)
        view.animate().cancel()
    }

    fun slideBackIn(translationBackInDelay: Long) {
        view.removeCallbacks(hideRunnable)

        view.animate()
            .translationX(0f)
            .alpha(1f)
            .setInterpolator(interpolator)
            .setStartDelay(translationBackInDelay)
            .setDuration(animationDuration)
            .withStartAction { view.visibility = VISIBLE }
            .withEndAction { view.translationX = 0f }
            .start()
    }

    /**
     * Starts hidden and, once laid out, sits its width plus 20 px to the left, so slideBackIn
     * animates it in from offscreen.
     */
    init {
        view.apply {
            visibility = GONE
            doOnPreDraw { view ->
                view.translationX = -view.width - 20f
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean = when (motionEvent.action) {
        ACTION_DOWN -> {
            downX = motionEvent.rawX
            downY = motionEvent.rawY
            // consuming the event prevents the button and other touch listeners from being activated
            isTapping = true
            view.removeCallbacks(hideRunnable)
            true
        }

        ACTION_UP -> {
            // Only horizontal distance counts. With a width of 300 and the default 0.3, releasing
            // 90 px or more from the start dismisses the view.
            val isPastThreshold = abs(motionEvent.rawX - downX) >= this.view.width * dismissThreshold

            if (isPastThreshold) {
                slideOut()
            } else {
                slideBackIn(0)
            }

            // if we're not past the dismiss threshold and we're still tapping, trigger a click
            if (!isPastThreshold && isTapping) {
                view.performClick()
            }

            isTapping = false
            true
        }

        ACTION_MOVE -> {
            // if we're still within our tapping threshold, keep tapping
            if (isTapping) {
                // Straight-line distance: moving 10 px across and 20 px down gives about 22.4,
                // which is under the default 24, so it still counts as a tap.
                val distanceFromStart = (abs(motionEvent.rawX - downX).pow(2) + abs(motionEvent.rawY - downY).pow(2)).pow(0.5f)

                isTapping = distanceFromStart < singleTapThreshold
            }

            view.animate().cancel()
            // Clamped to zero, so the view follows only leftward drags; a rightward drag leaves it
            // in place, although the release check uses the absolute distance.
            view.translationX = min(0f, motionEvent.rawX - downX)
            true
        }

        ACTION_CANCEL -> {
            isTapping = false
            slideBackIn(0)
            true
        }

        else -> true
    }

    companion object {
        private const val DISPLAY_TIME = 10000L
    }
}
