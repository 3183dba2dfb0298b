/*
 * Builds a day delegate whose cell shows a single image instead of a date. The drawable is
 * resolved once per delegate, and every bind reuses it, removes the cell padding and clears the
 * date text.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.graphics.drawable.Drawable
import com.privovik.resources.Image
import com.privovik.squireui.widgets.calendar.delegates.squireDayDelegate

fun labelArrowDelegate(
    image: Image.ResImage
) = squireDayDelegate<LabelArrowItem> {
    // Resolved once in init, then reused by every bind
    var drawable: Drawable? = null

    init {
        drawable = image.toDrawable(this)
    }
    bind { _, _ ->
        dayCell.setImageDrawable(drawable)
        dayCell.setPadding(0, 0, 0, 0)

        date.text = ""
    }
}
