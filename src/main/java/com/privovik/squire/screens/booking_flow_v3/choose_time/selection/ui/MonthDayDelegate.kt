/*
 * Binds a clickable day cell from a MonthDayItem: an optional cell image, equal padding on all
 * sides, the text color and an optional image under the date. Unlike the other delegates here, it
 * resolves every resource through the item view's context on each bind.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.graphics.drawable.AnimatedVectorDrawable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.widgets.calendar.delegates.squireDayDelegate

fun monthDayDelegate() = squireDayDelegate<MonthDayItem> {
    bind { _, item ->
        val context = itemView.context

        val cellImage = item.cellImage?.toDrawable(context)
        dayCell.setImageDrawable(cellImage)
        if (cellImage is AnimatedVectorDrawable) {
            // Animated vector images are started here, so each bind restarts the animation.
            cellImage.start()
        }

        // A null value gives zero padding; otherwise the value is a dimension resource id
        // converted to pixels.
        val cellImagePadding = item.cellImagePadding?.let { context.resources.getDimensionPixelSize(it) } ?: 0
        dayCell.setPadding(cellImagePadding, cellImagePadding, cellImagePadding, cellImagePadding)

        val textColor = item.textColor.toColorInt(context)
        date.setTextColor(textColor)

        val bottomImage = item.bottomImage?.toDrawable(context)
        // A multi-digit date such as "12" gets grid_0_25 left padding instead of grid_0_125. The
        // top padding equals the bottom image's height, or 0 without one.
        date.setPadding(date.resources.getDimensionPixelSize(if (date.text.length > 1) R.dimen.grid_0_25 else R.dimen.grid_0_125), bottomImage?.intrinsicHeight ?: 0, 0, 0)
        date.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */
            null,
            /* top = */
            null,
            /* right = */
            null,
            /* bottom = */
            bottomImage
        )

        dayCell.applyAutoTestInfo(item.dayAutoTestInfoItem)
    }
}
