/*
 * A function object that, when invoked with a sheet behaviour, moves that sheet to the helper's
 * static appearance.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior

private class StaticAppearanceSetter(
    private val behaviour: BookingCartUIHelperBehaviour
) : (NestedScrollingBottomSheetBehavior<*>) -> Unit {
    override fun invoke(behavior: NestedScrollingBottomSheetBehavior<*>) {
        behavior.setAppearance(behaviour.staticAppearance)
    }
}
