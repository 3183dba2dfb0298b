/*
 * Holds the parent, inset, reserved-space and content measurements that appearances read.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

data class LayoutInfo(val parentHeight: Int, val systemInsetsTop: Int, val systemInsetsBottom: Int, val bottomReservedSpace: Int, val childWrapContentHeight: Int)
