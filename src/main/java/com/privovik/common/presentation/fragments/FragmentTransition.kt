/*
 * Holds four androidx Transitions, one per fragment direction, and provides factory presets. In
 * every preset the fragment underneath gets HoldBackground for exit and pop-enter, and each
 * non-null transition lasts 300 ms.
 */
package com.privovik.common.presentation.fragments

import android.view.Gravity
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import kotlin.math.roundToLong

class FragmentTransition(
  val enterTransition: Transition?,
  val exitTransition: Transition?,
  val popEnterTransition: Transition?,
  val popExitTransition: Transition?
) {
  companion object {
    fun createDefault() = FragmentTransition(
      enterTransition = Fade(Fade.IN).apply { duration = 300 },
      exitTransition = HoldBackground().apply { duration = 300 },
      popEnterTransition = HoldBackground().apply { duration = 300 },
      popExitTransition = Fade(Fade.OUT).apply { duration = 300 }
    )

    fun createSlideHold() = FragmentTransition(
      enterTransition = Slide(Gravity.BOTTOM).apply { duration = 300 },
      exitTransition = HoldBackground().apply { duration = 300 },
      popEnterTransition = HoldBackground().apply { duration = 300 },
      popExitTransition = Slide(Gravity.BOTTOM).apply { duration = 300 }
    )

    /**
     * Null enter and popExit leave the top fragment with no transition of its own, while the
     * fragment beneath still holds.
     */
    fun createHoldOnly() = FragmentTransition(
      enterTransition = null,
      exitTransition = HoldBackground().apply { duration = 300 },
      popEnterTransition = HoldBackground().apply { duration = 300 },
      popExitTransition = null
    )

    /**
     * This is 450 ms, 150 ms more than the preset transitions, so HoldBackground's snapshot stays
     * until after they finish.
     */
    val transitionDuration = 450f.roundToLong()
  }
}
