/*
 * Ways a bottom sheet's top corners can be rounded. Both rounded variants carry a dimension
 * resource for the radius.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import com.privovik.SquireGreatestBrothersBarbershop.R

sealed class RoundedCornersType {
    data class AlwaysRounded(val sizeResId: Int = R.dimen.bottom_sheet_corners) : RoundedCornersType()
    data class AutoRounded(val sizeResId: Int = R.dimen.bottom_sheet_corners) : RoundedCornersType()
    object Never : RoundedCornersType()
    object Unknown : RoundedCornersType()
}
