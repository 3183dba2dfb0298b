/*
 * Exception carrying a behavior name and a reason, with the reason also used as its message.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

internal data class BottomSheetRequireScrollException(val behaviorName: String, val whyCause: String) : Exception(whyCause)
