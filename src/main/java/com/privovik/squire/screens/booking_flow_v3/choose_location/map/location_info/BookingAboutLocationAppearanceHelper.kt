/*
 * Builds the bottom sheet appearances and appearance callbacks for the booking location info
 * sheet, and reports how much of the window the sheet covers. The minimized appearance has a fixed
 * height, taken from a dimension resource plus the system bottom inset. The expanded appearance
 * wraps its content. The init block builds the pin-actions and scrim callbacks from the helper
 * functions. It also builds a third callback that records whether the last selected appearance was
 * the minimized one. None of these callbacks is added to behavior in this class, so they take
 * effect only once the owner registers them.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import android.widget.FrameLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.StaticBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.addAppearanceCallback
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior.AppearanceCallback
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.resources.Color
import com.privovik.squire.databinding.FragmentBookingAboutLocationBinding

/**
 * Helper class. Mostly - applying insets and visual effects on the bottom sheet swipe.
 */
class BookingAboutLocationAppearanceHelper(
    val binding: FragmentBookingAboutLocationBinding,
    @JvmField val behavior: SquireBottomSheetBehavior<FrameLayout>,
) {

    @JvmField
    val wrapContentAppearance = WrapContentHeightBottomSheetAppearance()

    @JvmField
    val minimizedAppearance: StaticBottomSheetAppearance = StaticBottomSheetAppearance(
        heightInPx = binding.root.resources.getDimensionPixelSize(R.dimen.booking_about_location_modal_minimized_height),
        appendSystemBottomInset = true,
    )

    /**
     * Fully transparent scrim with zero opacity, applied by the scrim callback whenever its fade
     * fraction is exactly 0.
     */
    val scrimInfo: ScrimInfo = ScrimInfo(Color.PlainColor(0), 0f, false)
    /**
     * Scrim read from the context; the scrim callback scales its opacity by the swipe fraction
     * while the sheet is between states.
     */
    private val contextScrim = ScrimInfo.fromContext(binding.root.context)

    val pinActionsCallback: AppearanceCallback
    val scrimSwipeCallback: AppearanceCallback
    val minimizedStateCallback: AppearanceCallback

    /**
     * True when the last selected appearance was the minimized static one; selecting any other
     * appearance, hidden included, sets it back to false.
     */
    var wasMinimized: Boolean = false

    init {
        // Receives the minimized height without any inset; the callback adds the navigation bar
        // inset itself once insets arrive.
        pinActionsCallback = pinActionButtonsToTheBottomOfTheScreen(binding, minimizedAppearance.heightInPx)
        scrimSwipeCallback = changeScrimInfoOnSwiping(behavior, scrimInfo, contextScrim)
        minimizedStateCallback = object : AppearanceCallback {
            override fun onAppearanceSlide(
                fromAppearance: BottomSheetAppearance,
                toAppearance: BottomSheetAppearance,
                slideOffset: Float,
            ) = Unit

            override fun onAppearanceSelected(appearance: BottomSheetAppearance, isLimitToAppearance: Boolean) {
                wasMinimized = appearance is StaticBottomSheetAppearance
            }
        }
    }

    fun listenForBSShowingOffset(callback: (Int) -> Unit) {
        // Allocated once and reused by every report, so repeated slide callbacks do not allocate a
        // new array each time.
        val location = IntArray(2)

        // Reports how much of the window height is covered by the bottom sheet
        fun reportVisibleHeight() {
            val rootView = binding.root.rootView
            binding.root.getLocationInWindow(location)
            // Example: a 2000 px tall window with the sheet root's top at y = 1400 reports 600.
            callback(rootView.height - location[1])
        }

        behavior.addAppearanceCallback(
            { appearance, _ ->
                if (appearance is StaticBottomSheetAppearance || appearance is HiddenBottomSheetAppearance) {
                    reportVisibleHeight()
                }
            },
            { from, to, _ ->
                // Only slides involving the minimized or hidden state are reported, except minimized <-> expanded
                when {
                    // These two cases are checked first so that the broader static check below
                    // does not report minimized to expanded slides.
                    from is StaticBottomSheetAppearance && to is WrapContentHeightBottomSheetAppearance -> Unit
                    from is WrapContentHeightBottomSheetAppearance && to is StaticBottomSheetAppearance -> Unit
                    from is StaticBottomSheetAppearance ||
                        to is StaticBottomSheetAppearance ||
                        from is HiddenBottomSheetAppearance ||
                        to is HiddenBottomSheetAppearance -> reportVisibleHeight()
                }
            },
        )
    }
}
