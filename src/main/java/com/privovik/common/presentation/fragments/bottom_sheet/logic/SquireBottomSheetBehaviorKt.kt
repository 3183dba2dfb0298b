/*
 * Defines a zero-height placeholder appearance and an extension that turns plain lambdas into an
 * appearance callback registered on a behavior.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.LayoutInfo

/**
 * Placeholder appearance whose computed height is 0 for any layout and whose corner type is
 * Unknown.
 */
internal val specialAppearanceForDismiss = object : BottomSheetAppearance {
	override val cornersType: RoundedCornersType = RoundedCornersType.Unknown

	override fun computeHeight(layoutInfo: LayoutInfo) = 0
}

/**
 * Wraps the two lambdas in an AppearanceCallback and registers it; both default to no-ops, so a
 * caller can pass only the one it needs.
 */
internal fun SquireBottomSheetBehavior<*>.addAppearanceCallback(
	appearanceChangedListener: (BottomSheetAppearance, Boolean) -> Unit = { _, _ -> },
	onAppearanceMoving: (BottomSheetAppearance, BottomSheetAppearance, Float) -> Unit = { _, _, _ -> },
) {
	addCallback(object : SquireBottomSheetBehavior.AppearanceCallback {
		override fun onAppearanceSlide(
			fromAppearance: BottomSheetAppearance,
			toAppearance: BottomSheetAppearance,
			offset: Float,
		) {
			onAppearanceMoving(fromAppearance, toAppearance, offset)
		}

		override fun onAppearanceSelected(appearance: BottomSheetAppearance, byUser: Boolean) {
			appearanceChangedListener(appearance, byUser)
		}
	})
}
