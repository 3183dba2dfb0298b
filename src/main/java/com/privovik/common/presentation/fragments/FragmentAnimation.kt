/*
 * Bundles four anim resources for a fragment transaction's enter, exit, pop-enter and pop-exit,
 * and offers three fixed presets.
 */
package com.privovik.common.presentation.fragments

import androidx.annotation.AnimRes
import com.privovik.SquireGreatestBrothersBarbershop.R

sealed class FragmentAnimation(
  @AnimRes val enterAnim: Int,
  @AnimRes val exitAnim: Int,
  @AnimRes val popEnterAnim: Int,
  @AnimRes val popExitAnim: Int
) {

  object HorizontalSlide : FragmentAnimation(
    enterAnim = R.anim.enter_from_right,
    exitAnim = R.anim.exit_to_left,
    popEnterAnim = R.anim.enter_from_left,
    popExitAnim = R.anim.exit_to_right
  )

  /**
   * In Modal and Fading, only enter and popExit use a directional or alpha resource, while exit
   * and popEnter both use R.anim.nothing.
   */
  object Modal : FragmentAnimation(
    enterAnim = R.anim.enter_from_bottom,
    exitAnim = R.anim.nothing,
    popEnterAnim = R.anim.nothing,
    popExitAnim = R.anim.exit_to_bottom,
  )

  object Fading : FragmentAnimation(
    enterAnim = R.anim.alpha_in,
    exitAnim = R.anim.nothing,
    popEnterAnim = R.anim.nothing,
    popExitAnim = R.anim.alpha_out
  )
}
