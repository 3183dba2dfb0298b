/*
 * Shows a month calendar of schedule days, with previous/next arrows and a month callback instead
 * of a title. Setup matches the range widget: a 25-month window around the current month, a scroll
 * to today, and a monthScrollListener that keeps visibleMonth current and hands it to
 * monthListener. setBinderData installs DataProvider, which marks the construction-day date as
 * selected and hides days before the current date. setEnabled switches the calendar and both
 * arrows together.
 */
package com.privovik.squireui.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.databinding.WidgetCalendarScheduleBinding
import com.privovik.squireui.utils.dimenPixelSize
import com.privovik.squireui.widgets.MonthBinder
import com.privovik.squireui.widgets.calendar.delegates.HiddenDayItem
import com.privovik.squireui.widgets.calendar.delegates.LabelDayItem
import com.privovik.squireui.widgets.calendar.delegates.SelectedDayItem
import com.privovik.squireui.widgets.calendar.delegates.SquireViewContainer
import com.privovik.squireui.widgets.calendar.delegates.UndisplayedDayItem
import com.privovik.squireui.widgets.calendar.delegates.hiddenDayDelegate
import com.privovik.squireui.widgets.calendar.delegates.labelDayDelegate
import com.privovik.squireui.widgets.calendar.delegates.selectedDayDelegate
import com.privovik.squireui.widgets.calendar.delegates.undisplayedDayDelegate
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

class ScheduleCalendarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalendarWidget<SquireViewContainer>(context, attrs, defStyleAttr) {

    private val binding: WidgetCalendarScheduleBinding
    private var visibleMonth = LocalDate.now().yearMonth
    private val monthFormatter = DateTimeFormatter.ofPattern(
        context.getString(R.string.calendar_month_pattern),
        Locale.getDefault()
    )
    private val monthShortFormatter = DateTimeFormatter.ofPattern(
        context.getString(R.string.calendar_month_without_year_pattern),
        Locale.getDefault()
    )
    /**
     * Receives the newly visible month from monthScrollListener; the default does nothing.
     */
    var monthListener: (YearMonth) -> Unit = {}

    override val calendarView: CalendarView

    /**
     * Captured once when the widget is built and not changed by this class.
     */
    val firstDate = LocalDate.now()

    init {
        binding = WidgetCalendarScheduleBinding.inflate(LayoutInflater.from(context), this)
        val calendarView = binding.calendar
        val next = binding.next
        val previous = binding.previous

        this.calendarView = calendarView
        calendarView.updateMonthConfiguration(
            inDateStyle = InDateStyle.ALL_MONTHS,
            outDateStyle = OutDateStyle.END_OF_GRID,
            maxRowCount = 6,
            hasBoundaries = true
        )

        // Int.MIN_VALUE leaves the cell width to the calendar view; only the height is fixed
        calendarView.daySize = Size(
            Int.MIN_VALUE,
            calendarView.dimenPixelSize(R.dimen.calendar_item_height)
        )
        calendarView.monthHeaderBinder = MonthBinder()
        calendarView.monthScrollListener = { calendarMonth ->
            visibleMonth = calendarMonth.yearMonth
            monthListener(visibleMonth)
        }

        val currentMonth = YearMonth.now()
        val endMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Twelve months on either side of the current month, 25 months in all.
        val lastYear = currentMonth.minusMonths(12)

        calendarView.setup(
            lastYear,
            endMonth,
            firstDayOfWeek
        )

        calendarView.scrollToDate(LocalDate.now())

        previous.setOnClickListener {
            calendarView.findFirstVisibleDay()?.let {
                // Snapping to day 1 of the month before the visible month keeps each step to
                // exactly one month.
                calendarView.smoothScrollToDate(visibleMonth.minusMonths(1).atDay(1))
            }
        }
        next.setOnClickListener {
            // As with previous, the step is taken from visibleMonth and is skipped while no day is
            // visible.
            calendarView.findFirstVisibleDay()?.let {
                calendarView.smoothScrollToDate(visibleMonth.plusMonths(1).atDay(1))
            }
        }

    }

    fun setBinderData(onDayClicked: (CalendarDay, DayItem) -> Unit) {
        // The selected-date lambda returns the fixed firstDate, while the first-schedule-date
        // lambda reads the clock on every call. Days before today are therefore hidden relative to
        // when a day is bound, not when the widget was built.
        installDayBinder(
            ::SquireViewContainer, onDayClicked, DataProvider(
                { firstDate },
                { LocalDate.now() }
            ), listOf(
                undisplayedDayDelegate(),
                hiddenDayDelegate(),
                labelDayDelegate(textColor = Color.ThemeColor(R.attr.squireColorPrimaryLabel)),
                selectedDayDelegate()
            )
        )
    }

    /**
     * Android's setEnabled on a container does not reach its children, so the calendar and both
     * arrows are switched here explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.run {
            calendar.isEnabled = enabled
            previous.isEnabled = enabled
            next.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    class DataProvider(
        private val selectedDate: () -> LocalDate,
        private val firstScheduleDate: () -> LocalDate
    ) : ItemProvider {

        /**
         * Selection is checked before the past-day test, so firstDate stays SelectedDayItem even
         * after the clock passes it. With today the 10th: the 10th is SelectedDayItem, the 9th
         * HiddenDayItem, the 11th LabelDayItem, and any leading or trailing day of a neighbouring
         * month is UndisplayedDayItem.
         */
        override fun provideItem(day: CalendarDay): DayItem {
            val date = day.date
            return when {
                day.owner != DayOwner.THIS_MONTH -> UndisplayedDayItem
                selectedDate() == date -> SelectedDayItem
                date.isBefore(firstScheduleDate()) -> HiddenDayItem
                else -> LabelDayItem
            }
        }
    }
}
