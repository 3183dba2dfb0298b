package com.privovik.common.presentation.fragments.bottom_sheet.utils

import android.view.View

internal fun View.requestLayoutSafe(
    isInLayout: Boolean,
    inFocus: Boolean
) {
    val requestLayoutAction: View.() -> Unit = { requestLayout() }

    when {
        // A request made during a layout pass or while focused is deferred to the next message
        // loop turn instead of running immediately.
        isInLayout -> post { requestLayoutAction() }
        inFocus -> post { requestLayoutAction() }
        else -> requestLayoutAction()
    }
}
