/*
 * A function object that moves a sheet behaviour to the helper's wrap-content appearance, and does
 * nothing at all when it was constructed with useWrapContent false.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior

private class WrapContentAppearanceSetter(
    private val useWrapContent: Boolean,
    private val behaviour: BookingCartUIHelperBehaviour
) : (NestedScrollingBottomSheetBehavior<*>) -> Unit {
    override fun invoke(behavior: NestedScrollingBottomSheetBehavior<*>) {
        if (useWrapContent) {
            behavior.setAppearance(behaviour.wrapContentAppearance)
        }
    }
}
