/*
 * Supplies a calendar container binder that wraps each month header view in a MonthViewContainer
 * and fills its legend row with weekday labels once per view. bind keeps a cached weekday array,
 * rotated so it starts at the provider's first day, and rebuilds it only when that day changes.
 * Each legend child, in order, receives the formatted weekday at the same index.
 */
package com.privovik.squireui.widgets

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder as ContainerBinder
import com.kizitonwose.calendarview.ui.ViewContainer as SemanticsConfiguration
import com.kizitonwose.calendarview.model.CalendarMonth
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

internal class MonthBinder(
    private val firstDayOfWeekProvider: () -> DayOfWeek,
    private val dayOfWeekFormatter: (DayOfWeek, Int) -> CharSequence
): ContainerBinder<SemanticsConfiguration> {

    /**
     * Defaults to the default locale's first weekday and to narrow display names in Locale.ROOT;
     * the formatter's index argument is ignored here.
     */
    constructor(
        firstDayOfWeekProvider: () -> DayOfWeek = {
            WeekFields.of(Locale.getDefault()).firstDayOfWeek
        }
    ) : this(firstDayOfWeekProvider, { day, _ ->
        day.getDisplayName(TextStyle.NARROW, Locale.ROOT)
    })

    /**
     * Cache of the seven weekdays in display order, shared across bind calls; null until the first
     * bind.
     */
    private var weekDays: Array<DayOfWeek>? = null

    override fun create(view: View): SemanticsConfiguration = MonthViewContainer(view)

    override fun bind(viewContainer: SemanticsConfiguration, month: CalendarMonth) {
        val container = viewContainer as MonthViewContainer
        val legendLayout = container.legendLayout
        // A non-null tag means this legend was already filled, so rebinding the same view to
        // another month keeps the earlier labels.
        if (legendLayout.tag != null) {
            return
        }

        legendLayout.tag = month.yearMonth

        val childCount = legendLayout.childCount
        val firstDayOfWeek = this.firstDayOfWeekProvider()

        // The cache is checked against the provider on every bind, so a changed first weekday
        // rebuilds the order.
        if (
            this.weekDays == null
            || firstDayOfWeek != this.weekDays!![0]
        ) {
            val allWeekdays = DayOfWeek.values()
            weekDays =
                if (firstDayOfWeek == allWeekdays[0]) {
                    allWeekdays
                } else {
                    // Rotates the Monday-first enum order, e.g. SUNDAY (ordinal 6) yields [SUNDAY]
                    // + [MONDAY..SATURDAY].
                    allWeekdays.sliceArray(firstDayOfWeek.ordinal..allWeekdays.lastIndex) +
                        allWeekdays.sliceArray(0 until firstDayOfWeek.ordinal)
                }
        }

        // Child i is cast to TextView and labelled with weekDays[i], so children must be text
        // views laid out in weekday order.
        for (i in 0 until childCount) {
            with(legendLayout.getChildAt(i) as TextView) {
                text = dayOfWeekFormatter(weekDays!![i], i)
            }
        }
    }
}
