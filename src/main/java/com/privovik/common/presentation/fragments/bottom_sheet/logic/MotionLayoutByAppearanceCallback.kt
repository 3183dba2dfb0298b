/*
 * Implements the behavior's appearance callback, with one handler for sliding between two
 * appearances at an offset and one for the appearance finally selected, flagged by whether the
 * user chose it.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance

internal class MotionLayoutByAppearanceCallback : SquireBottomSheetBehavior.AppearanceCallback {
	override fun onAppearanceSlide(
		fromAppearance: BottomSheetAppearance,
		toAppearance: BottomSheetAppearance,
		offset: Float,
	) {
		specialAppearanceForDismiss
		throw NullPointerException()
	}

	override fun onAppearanceSelected(appearance: BottomSheetAppearance, byUser: Boolean) {
		specialAppearanceForDismiss
		throw NullPointerException()
	}
}
