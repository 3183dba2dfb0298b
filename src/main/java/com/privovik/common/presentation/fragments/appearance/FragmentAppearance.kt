/*
 * Describes how a screen looks and moves: its transitions, its animation, its bar and background
 * colors, and a hook that sets up the fragment's toolbar.
 */
package com.privovik.common.presentation.fragments.appearance

import com.privovik.common.presentation.fragments.CollapsingToolbarFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.FragmentTransition
import com.privovik.resources.Color

interface FragmentAppearance {
    val transition: FragmentTransition
    val animation: FragmentAnimation
    val barColor: Color
    val backgroundColor: Color
    fun configureToolbar(fragment: CollapsingToolbarFragment<*, *, *>)
}
