/*
 * Builds the delegate for DotTodayItem. initBlock resolves two theme colors and two drawables
 * once. bindBlock then puts the dot drawable under the day number, picks the text color from the
 * selection flag, and shows the selected background only when the item is selected.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.resolveThemeColor

fun dotTodayDelegate(): DslSquireDelegate<DotTodayItem> =
    DslSquireDelegate<DotTodayItem>({ item -> item is DotTodayItem }) {
        // Resolved once per context in initBlock and reused by every bind.
        var labelColor = 0
        var systemColor = 0
        // Stays null until init runs, and then bind attaches no dot.
        var dotDrawable: Drawable? = null
        var selectedBackground: Drawable? = null

        initBlock = {
            labelColor = resolveThemeColor(R.attr.squireColorPrimaryLabel, this)
            systemColor = resolveThemeColor(R.attr.squireColorPrimarySystem, this)
            dotDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.current_day_dot_white,
                theme
            )
            selectedBackground = ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_selected_date,
                theme
            )
        }

        // The unselected case sets no background because the base bind has already cleared the
        // cell image before this block runs.
        bindBlock = { _, item ->
            val drawable = dotDrawable
            dayText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                drawable
            )
            val selected = item.isSelected
            dayText.setTextColor(
                if (selected) systemColor else labelColor
            )
            if (selected) {
                dayCell.setImageDrawable(selectedBackground)
            }
        }
    }
