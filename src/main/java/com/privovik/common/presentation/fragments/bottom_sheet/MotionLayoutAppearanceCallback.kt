/*
 * Returns slideOffset when oldState is 0, otherwise 1 - slideOffset, so 0.3 becomes 0.7.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

internal val motionLayoutAppearanceCallback: (Int, Int, Float) -> Float = { oldState, _, slideOffset ->
    if (oldState != 0) {
        1 - slideOffset
    } else {
        slideOffset
    }
}
