/*
 * Declares an empty class with no members, state or behavior.
 */
package com.privovik.squireui.animations.interpolators

class AnimationUtils
