/*
 * Applies each frame of a ValueAnimator to one property of a ServiceWidget, with kind, fixed at
 * construction, choosing which one: the widget's height, the title's height, the description's
 * height, or the info icon's tint.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

internal class ServiceWidgetAnimationListener(
      private val widget: ServiceWidget,
      private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Each animated value is cast to Int, so the animator must emit ints such as pixel heights or
     * ARGB colors; updateLayoutParams also requires MarginLayoutParams.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) = when (kind) {
        0 -> widget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        1 -> widget.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        2 -> widget.descriptionView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        3 -> widget.infoIconView.setColorFilter(
              animation.animatedValue as Int,
              PorterDuff.Mode.SRC_IN
        )
        // Kinds 4 to 6 repeat kinds 0 to 2, and any kind outside 0 to 6, for example 7 or -1,
        // tints the icon just as kind 3 does.
        4 -> widget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        5 -> widget.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        6 -> widget.descriptionView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = animation.animatedValue as Int
        }
        else -> widget.infoIconView.setColorFilter(
              animation.animatedValue as Int,
              PorterDuff.Mode.SRC_IN
        )
    }
}
