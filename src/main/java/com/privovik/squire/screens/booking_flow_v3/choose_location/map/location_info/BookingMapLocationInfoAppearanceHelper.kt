/*
 * Builds the two appearance callbacks used by the location info helper. One moves the action
 * buttons panel as the sheet travels between minimized and expanded, and the other fades the
 * sheet's scrim. Each function keeps its own captured mutable state, an offset or a fraction,
 * which stays null until the first appearance event, so nothing is applied before then. Slide
 * events set that state from the pair of from and to appearances, and selection events snap it to
 * an end value. A local apply function then turns the state into a translation or a ScrimInfo.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.privovik.common.insets.doOnApplyWindowInsets
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.StaticBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior.AppearanceCallback
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.squire.databinding.FragmentBookingAboutLocationBinding
import kotlin.math.roundToInt

/**
 * Pins the action button to the bottom of the window and shifts the action button panel during BS sliding.
 */
fun pinActionButtonsToTheBottomOfTheScreen(
    binding: FragmentBookingAboutLocationBinding,
    minimizedHeight: Int,
): AppearanceCallback {
    // Visible height of the minimized sheet; it starts at the bare minimized height and gains the
    // navigation bar bottom inset once insets arrive.
    var pinHeight = minimizedHeight
    var currentOffset: Float? = null

    /**
     * Applies the given translation to the action buttons.
     */
    fun translateActionButtons() {
        currentOffset?.let { slideOffset ->
            val rootViewHeight = binding.root.measuredHeight
            // A root shorter than the pinned height leaves no distance to shift, so the panel is
            // reset to no translation instead.
            if (rootViewHeight < pinHeight) {
                binding.actionsContainer.translationY = 0f
            } else {
                // Example: root 1000 px, minimizedHeight 250 plus a 50 px inset gives pinHeight
                // 300; at offset 1 the panel moves up 700 px, at 0.5 by 350 px, and at 0 it stays
                // put.
                binding.actionsContainer.translationY = -(slideOffset * (rootViewHeight - pinHeight)).roundToInt().toFloat()
            }
        }
    }

    // Both the inset and the root's measured height feed the translation, so each change to either
    // one reapplies it with the last known offset.
    binding.actionChooseLocation.doOnApplyWindowInsets { _, insets, _ ->
        val extraPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        pinHeight = minimizedHeight + extraPadding
        translateActionButtons()
        insets
    }

    binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        translateActionButtons()
    }

    return object : AppearanceCallback {
        override fun onAppearanceSlide(
            fromAppearance: BottomSheetAppearance,
            toAppearance: BottomSheetAppearance,
            slideOffset: Float,
        ) {
            when {
                // Offset 1 means fully shifted (minimized) and 0 means unshifted (expanded); here
                // the offset falls from 1 to 0 as slideOffset rises from 0 to 1.
                fromAppearance is StaticBottomSheetAppearance && toAppearance is WrapContentHeightBottomSheetAppearance -> currentOffset = 1 - slideOffset
                fromAppearance is WrapContentHeightBottomSheetAppearance && toAppearance is StaticBottomSheetAppearance -> currentOffset = slideOffset
                // Any other slide that starts or ends at the minimized appearance, such as to or
                // from hidden, keeps the panel fully shifted; slides between non-static
                // appearances leave it untouched.
                fromAppearance is StaticBottomSheetAppearance -> currentOffset = 1f
                toAppearance is StaticBottomSheetAppearance -> currentOffset = 1f
                else -> return
            }
            translateActionButtons()
        }

        override fun onAppearanceSelected(appearance: BottomSheetAppearance, isLimitToAppearance: Boolean) {
            // Hidden and other appearances keep the last offset and skip the reapply.
            when (appearance) {
                is StaticBottomSheetAppearance -> currentOffset = 1f
                is WrapContentHeightBottomSheetAppearance -> currentOffset = 0f
                else -> return
            }
            translateActionButtons()
        }
    }
}

/**
 * Fades the scrim of the sheet in and out while it is swiped.
 */
fun changeScrimInfoOnSwiping(
    behavior: SquireBottomSheetBehavior<FrameLayout>,
    scrimInfo: ScrimInfo,
    contextScrim: ScrimInfo,
): AppearanceCallback {
    var currentFraction: Float? = null

    /**
     * Applies the given scrim info to the sheet
     */
    fun applyScrimInfo() {
        // An exact 0 uses the transparent scrimInfo rather than a zero-opacity copy; otherwise
        // opacity is scaled, so a context opacity of 0.6 at fraction 0.5 gives 0.3.
        currentFraction?.let { fraction ->
            val targetInfo = if (fraction == 0f) {
                scrimInfo
            } else {
                contextScrim.copy(opacity = fraction * contextScrim.opacity)
            }
            behavior.scrimInfo = targetInfo
        }
    }

    return object : AppearanceCallback {
        override fun onAppearanceSlide(
            fromAppearance: BottomSheetAppearance,
            toAppearance: BottomSheetAppearance,
            slideOffset: Float,
        ) {
            when {
                // The static checks run before the hidden ones, so a slide between minimized and
                // hidden holds the fraction at 0 and never fades the scrim.
                fromAppearance is StaticBottomSheetAppearance && toAppearance is WrapContentHeightBottomSheetAppearance -> currentFraction = slideOffset
                fromAppearance is WrapContentHeightBottomSheetAppearance && toAppearance is StaticBottomSheetAppearance -> currentFraction = 1 - slideOffset
                fromAppearance is StaticBottomSheetAppearance -> currentFraction = 0f
                toAppearance is StaticBottomSheetAppearance -> currentFraction = 0f
                // Fraction follows 1 - slideOffset toward hidden, and slideOffset away from it.
                toAppearance is HiddenBottomSheetAppearance -> currentFraction = 1 - slideOffset
                fromAppearance is HiddenBottomSheetAppearance -> currentFraction = slideOffset
                else -> return
            }
            applyScrimInfo()
        }

        override fun onAppearanceSelected(appearance: BottomSheetAppearance, isLimitToAppearance: Boolean) {
            // Expanded settles at full context opacity, while minimized and hidden settle on the
            // transparent scrim.
            when (appearance) {
                is StaticBottomSheetAppearance -> currentFraction = 0f
                is WrapContentHeightBottomSheetAppearance -> currentFraction = 1f
                is HiddenBottomSheetAppearance -> currentFraction = 0f
                else -> return
            }
            applyScrimInfo()
        }
    }
}
