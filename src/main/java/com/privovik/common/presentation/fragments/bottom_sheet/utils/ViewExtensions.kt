package com.privovik.common.presentation.fragments.bottom_sheet.utils

import android.view.View

internal fun View.requestLayoutSafe(
    isInLayout: Boolean,
    isInLayoutPass: Boolean
) {
    val requestLayoutAction: View.() -> Unit = { requestLayout() }

    when {
        // A request made during a layout or while the behavior measures is deferred to the next message
        // loop turn instead of running immediately.
        isInLayout -> post { requestLayoutAction() }
        isInLayoutPass -> post { requestLayoutAction() }
        else -> requestLayoutAction()
    }
}
