/*
 * Styles selected calendar days. The context step resolves the primary color and the selected-date
 * background once, and each bind applies them to the cell image and the day text.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.resolveColorAttr

fun selectedDayDelegate(): DslSquireDelegate<SelectedDayItem> =
    squireDayDelegate<SelectedDayItem> {
        // Both blocks capture these values. They stay 0 and null until initBlock runs, so binding
        // before it would set no background.
        var selectedColor = 0
        var selectedDrawable: Drawable? = null
        initBlock = { val context = this
            selectedColor = resolveColorAttr(R.attr.squireColorPrimarySystem, context)
            selectedDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.background_selected_date, context.theme)
        }
        bindBlock = { _, _ -> val container = this
            container.dayCell.setImageDrawable(selectedDrawable)
            container.dayText.setTextColor(selectedColor)
        }
    }
