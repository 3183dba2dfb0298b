/*
 * Fills each month header's row of weekday letters, starting from the first day of the week in the
 * default locale, and greys the weekend letters. A container is filled only on its first bind,
 * which is marked by storing the month in the legend layout's tag.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder as MonthHeaderBinder
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.colorOf
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

class CustomerMonthHeaderBinder : MonthHeaderBinder<MonthViewContainer> {
    override fun create(view: View): MonthViewContainer {
        return MonthViewContainer(view)
    }

    override fun bind(container: MonthViewContainer, data: CalendarMonth) {
        // Setup each header day text if we have not done that already.
        if (container.legendLayout.tag == null) {
            container.legendLayout.tag = data.yearMonth
            // Each child index maps to one weekday, so the legend layout may hold at most seven
            // text views.
            for (index in 0 until container.legendLayout.childCount) {
                val textView = container.legendLayout.getChildAt(index) as TextView
                val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
                var daysOfWeek = DayOfWeek.values()
                // DayOfWeek runs from Monday to Sunday; for a Sunday start, the array is rotated
                // from ordinal 6, giving Sunday, Monday, ..., Saturday.
                if (firstDayOfWeek != DayOfWeek.MONDAY) {
                    daysOfWeek =
                        daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) + daysOfWeek.sliceArray(
                            0 until firstDayOfWeek.ordinal
                        )
                }
                val dayLetter = daysOfWeek[index].name.first().toString() // TODO: i18n for weekdays.
                textView.text = dayLetter

                // The enum names are English, so both Saturday and Sunday yield S and get the
                // lighter grey.
                if (dayLetter == "S") {
                    textView.setTextColor(colorOf(R.color.systemGray3, textView.context))
                } else {
                    textView.setTextColor(colorOf(R.color.systemGray1, textView.context))
                }
            }
        }
    }
}
