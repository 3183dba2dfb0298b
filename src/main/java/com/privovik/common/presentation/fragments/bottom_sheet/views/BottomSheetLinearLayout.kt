package com.privovik.common.presentation.fragments.bottom_sheet.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical [LinearLayout] for use inside the bottom sheet. */
open class BottomSheetLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Set in the initializer so the vertical stacking always holds, even when the XML omits an
     * orientation attribute.
     */
    init {
        orientation = VERTICAL
    }
}
