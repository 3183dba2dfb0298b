/*
 * Describes the two appearance events a bottom sheet reports to its callbacks. Each event is a
 * value whose action calls the matching callback method with the stored arguments, so one
 * notification can be applied to every registered callback in turn.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior

sealed class AppearanceNotification {

    /**
     * Declared in the class body rather than the constructor, so it takes no part in data-class
     * equality; two notifications compare only by their stored arguments.
     */
    abstract val action: (cb: SquireBottomSheetBehavior.AppearanceCallback) -> Unit

    data class Idle(
        private val appearance: BottomSheetAppearance,
        private val stillMoving: Boolean
    ) : AppearanceNotification() {

        override val action: (SquireBottomSheetBehavior.AppearanceCallback) -> Unit = { cb ->
            cb.onAppearanceSelected(appearance, stillMoving)
        }
    }

    data class Moving(
        private val from: BottomSheetAppearance,
        private val to: BottomSheetAppearance,
        private val percent: Float
    ) : AppearanceNotification() {

        override val action: (SquireBottomSheetBehavior.AppearanceCallback) -> Unit = { cb ->
            cb.onAppearanceSlide(from, to, percent)
        }
    }
}
