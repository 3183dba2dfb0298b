/*
 * Picks light or dark status-bar icons from the background of the topmost fully expanded bottom
 * sheet. Sheets register when their views appear and leave when destroyed. Each registration, and
 * each slide or selection involving an expanded appearance, re-runs the check. An opaque
 * background sets the icons by its WCAG luminance; anything else resets the status bar to its
 * default look.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.utils

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetWrapperFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.squireui.utils.resetStatusBarAppearance
import kotlin.math.pow

// WCAG relative luminance of an sRGB color
private fun Int.calculateAWCAGRelativeLuminance(): Double {
    val rsrgb = android.graphics.Color.red(this)  / 255.0
    val gsrgb = android.graphics.Color.green(this) / 255.0
    val bsrgb = android.graphics.Color.blue(this) / 255.0

    // Linearizes each channel. Values at or below 0.03928 are divided by 12.92, and larger ones
    // follow the 2.4 power curve, so a full channel of 1.0 stays 1.0.
    val r = if (rsrgb <= 0.03928) rsrgb / 12.92 else ((rsrgb + 0.055) / 1.055).pow(2.4)
    val g = if (gsrgb <= 0.03928) gsrgb / 12.92 else ((gsrgb + 0.055) / 1.055).pow(2.4)
    val b = if (bsrgb <= 0.03928) bsrgb / 12.92 else ((bsrgb + 0.055) / 1.055).pow(2.4)

    return (0.2126 * r + 0.7152 * g + 0.0722 * b)
}

internal class AutoStatusBarLightStateHelper(

    primaryWindow: Window,
) {
    val window: Window = primaryWindow

    private val appearanceCallback = object : SquireBottomSheetBehavior.AppearanceCallback {
        override fun onAppearanceSlide(
            fromAppearance: BottomSheetAppearance,
            toAppearance: BottomSheetAppearance,
            verticalOfffset: Float
        ) {
            // Re-checks only when a slide starts or ends at an expanded appearance; slides between
            // other appearances leave the status bar unchanged.
            if (fromAppearance is ExpandedBottomSheetAppearance || toAppearance is ExpandedBottomSheetAppearance) {
                updateStatusBarLightState()
            }
        }

        override fun onAppearanceSelected(appearance: BottomSheetAppearance, stillMoving: Boolean) {
            if (appearance is ExpandedBottomSheetAppearance) {
                updateStatusBarLightState()
            }
        }
    }

    val wrapperFragments = mutableListOf<BottomSheetWrapperFragment<*, *, *>>()

    /**
     * A sheet whose view was created: its appearance changes now update the status bar.
     */
    fun addWrapperFragment(fragment: BottomSheetWrapperFragment<*, *, *>) {
        wrapperFragments += fragment
        fragment.bottomSheetBehavior.addCallback(appearanceCallback)
        updateStatusBarLightState()
    }

    /**
     * A sheet whose view was destroyed (its behavior is gone with it).
     */
    fun removeWrapperFragment(fragment: BottomSheetWrapperFragment<*, *, *>) {
        wrapperFragments -= fragment
        updateStatusBarLightState()
    }

    private fun updateStatusBarLightState() {
        // if has visible fragments with expanded sheet(s) on screen - take the color of the latest one

        val lastExpanded = wrapperFragments
            .lastOrNull { bottomSheet ->
                val container = bottomSheet.bottomSheetBinding?.root ?: return@lastOrNull false
                // The sheet's own array is filled in place with the container's window position,
                // as x then y.
                val offset = bottomSheet.locationOnScreen
                    .apply(container::getLocationInWindow)

                // A sheet counts as expanded when its root sits at the very top of the window. The
                // last such entry in registration order wins.
                offset[1] == 0
            }

        val lightStatusBar = lastExpanded?.let { context ->

            val color = context.backgroundColor.toColorInt(context.requireContext())

            if (android.graphics.Color.alpha(color) == 255) {
                // At 0.179, contrast against black equals contrast against white. Brighter
                // backgrounds therefore get a light status bar, meaning dark icons.
                color.calculateAWCAGRelativeLuminance() > 0.179
            } else null

        } // else - let OS decide (white on dark, dark on white)

        if (lightStatusBar == null) {
            resetStatusBarAppearance(window)
        } else {
            // Icons are set on the window of the most recently added sheet, even when the expanded
            // sheet is an earlier entry.
            val activityWindow = wrapperFragments.last().activityWindow
            if (activityWindow != null) {
                WindowInsetsControllerCompat(activityWindow, activityWindow.decorView)
                    .isAppearanceLightStatusBars = lightStatusBar
            }
        }
    }
}
