/*
 * Selects how a camera move runs: instantly, with default animation, or with a fixed-duration
 * animation.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

enum class MapMoveAnimMode {
  NO_ANIM,
  ANIM_DEFAULT,
  ANIM_FIXED_DURATION
}
