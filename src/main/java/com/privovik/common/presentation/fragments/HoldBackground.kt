/*
 * A Transition that does its work while capturing start values. It draws the fragment's view into
 * a bitmap and sets it as the container's background, so the old content stays visible under the
 * transition. A ValueAnimator serves only as a timer: after FragmentTransition.transitionDuration
 * it puts the original background back. End values are never recorded.
 */
package com.privovik.common.presentation.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.privovik.common.logging.Logger

class HoldBackground : Transition() {

  /**
   * Called when drawing the snapshot throws. A skipped zero-sized or parentless view does not call
   * it.
   */
  var onFailed: () -> Unit = {}
  var holding = false

  // Draws a snapshot of the view into its parent's background so it stays visible while the transition runs
  override fun captureStartValues(transitionValues: TransitionValues) {
    // Only one snapshot is held at a time, and later captures are skipped until the timer ends or
    // is cancelled.
    if (holding) return
    val view = transitionValues.view.let { findFragmentContainer(it) ?: it }
    val parent = view.parent
    // A bitmap needs a positive size, so empty views are skipped here instead of failing.
    if (parent !is View || view.width <= 0 || view.height <= 0) return
    holding = true

    val originalBackground = parent.background
    val drawable = runCatching {
      Bitmap.createBitmap(
        view.width,
        view.height,
        Bitmap.Config.ARGB_8888
      ).also { bitmap ->
        val canvas = Canvas(bitmap)
        view.draw(canvas)
      }.let {
        BitmapDrawable(parent.resources, it)
      }
    }.onFailure {
      Logger.debug("HoldBackground transition failed", it)
    }.getOrNull()

    // Resetting holding lets the next capture try again.
    if (drawable == null) {
      holding = false
      onFailed()
      return
    }

    val finalDrawable = drawable
    parent.background = drawable

    ValueAnimator.ofInt(0, 1).apply {
      duration = FragmentTransition.transitionDuration

      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
          removeAllListeners()
          holding = false
          // The original is restored only while the snapshot is still the background, so a
          // background set meanwhile is kept. Because cancel and end do the same thing, a second
          // run changes nothing.
          if (finalDrawable == parent.background) parent.background = originalBackground
        }

        override fun onAnimationEnd(animation: Animator) {
          removeAllListeners()
          holding = false
          if (finalDrawable == parent.background) parent.background = originalBackground
        }
      })
    }.start()
  }

  override fun captureEndValues(transitionValues: TransitionValues) = Unit
}
