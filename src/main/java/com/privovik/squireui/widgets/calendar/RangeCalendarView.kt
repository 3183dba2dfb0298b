/*
 * Shows a scrollable month calendar that marks a start-to-end date range, with a month title and
 * previous/next arrows. The init block inflates the layout, sets a 25-month window around the
 * current month and scrolls to today. The month scroll listener then keeps visibleMonth and the
 * title in step, and both arrows step from visibleMonth. RangeDataProvider decides how each day
 * looks by reading selectedRange whenever it is asked, and setBinderData must be called to install
 * it together with the day delegates.
 */
package com.privovik.squireui.widgets.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.time.LocalDateRange
import com.privovik.resources.Color
import com.privovik.squireui.databinding.WidgetRangeCalendarBinding
import com.privovik.squireui.utils.dimenPixelSize
import com.privovik.squireui.widgets.MonthBinder
import com.privovik.squireui.widgets.calendar.delegates.HiddenDayItem
import com.privovik.squireui.widgets.calendar.delegates.LabelDayItem
import com.privovik.squireui.widgets.calendar.delegates.RangeEndDayItem
import com.privovik.squireui.widgets.calendar.delegates.RangeMiddleDayItem
import com.privovik.squireui.widgets.calendar.delegates.RangeStartDayItem
import com.privovik.squireui.widgets.calendar.delegates.SelectedDayItem
import com.privovik.squireui.widgets.calendar.delegates.SquireViewContainer
import com.privovik.squireui.widgets.calendar.delegates.hiddenDayDelegate
import com.privovik.squireui.widgets.calendar.delegates.labelDayDelegate
import com.privovik.squireui.widgets.calendar.delegates.rangeEndDelegate
import com.privovik.squireui.widgets.calendar.delegates.rangeMiddleDelegate
import com.privovik.squireui.widgets.calendar.delegates.rangeStartDelegate
import com.privovik.squireui.widgets.calendar.delegates.selectedDayDelegate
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

class RangeCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalendarWidget<SquireViewContainer>(context, attrs, defStyleAttr) {

    private val binding: WidgetRangeCalendarBinding
    /**
     * Starts at the current month so the arrows have a base before the first scroll callback
     * fires; after that only monthScrollListener changes it.
     */
    private var visibleMonth = LocalDate.now().yearMonth
    /**
     * The pattern comes from a string resource and is fixed with the default locale when the view
     * is built.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern(
        context.getString(R.string.calendar_month_pattern),
        Locale.getDefault()
    )

    override val calendarView: CalendarView

    /**
     * Starts as a one-day range on today, which RangeDataProvider shows as a single selected day.
     */
    val selectedRange = LocalDateRange(LocalDate.now(), LocalDate.now())

    init {
        binding = WidgetRangeCalendarBinding.inflate(LayoutInflater.from(context), this)
        val calendarView = binding.calendar
        val endDateLabel = binding.endDateLabel
        val next = binding.next
        val previous = binding.previous
        val startDateLabel = binding.startDateLabel

        this.calendarView = calendarView
        calendarView.updateMonthConfiguration(
            inDateStyle = InDateStyle.ALL_MONTHS,
            outDateStyle = OutDateStyle.END_OF_GRID,
            maxRowCount = 6,
            hasBoundaries = true
        )

        // Int.MIN_VALUE leaves the cell width to the calendar view; only the height is fixed
        calendarView.daySize = Size(Int.MIN_VALUE, calendarView.dimenPixelSize(R.dimen.calendar_item_height))
        calendarView.monthHeaderBinder = MonthBinder()
        // Fires when the visible month changes; in this class the title text is set only here.
        calendarView.monthScrollListener = { calendarMonth ->
            visibleMonth = calendarMonth.yearMonth
            binding.datesTitle.text = monthFormatter.format(visibleMonth)
        }

        val currentMonth = YearMonth.now()
        val endMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Together with endMonth this gives 25 months: twelve before the current month, the
        // current one and twelve after.
        val lastYear = currentMonth.minusMonths(12)

        calendarView.setup(
            lastYear,
            endMonth,
            firstDayOfWeek
        )

        calendarView.scrollToDate(LocalDate.now())

        previous.setOnClickListener {
            calendarView.findFirstVisibleDay()?.let {
                // Steps from visibleMonth, not from the first visible day (a leading day of the
                // month before), and snaps to day 1, so each press moves exactly one whole month.
                calendarView.smoothScrollToDate(visibleMonth.minusMonths(1).atDay(1))
            }
        }
        next.setOnClickListener {
            // As with previous, nothing happens while findFirstVisibleDay returns null.
            calendarView.findFirstVisibleDay()?.let {
                calendarView.smoothScrollToDate(visibleMonth.plusMonths(1).atDay(1))
            }
        }

        startDateLabel.patternRes = R.string.calendar_label_date_pattern
        endDateLabel.patternRes = R.string.calendar_label_date_pattern
        // The lambda reads onStartDateClickListener on each click, so a handler assigned after
        // construction is the one that runs.
        startDateLabel.setOnClickListener {
            onStartDateClickListener()
        }

    }

    /**
     * Passes a property reference rather than the range value, so the provider reads selectedRange
     * afresh each time provideItem runs.
     */
    fun setBinderData(onDayClicked: (CalendarDay, DayItem) -> Unit) {
        installDayBinder(::SquireViewContainer, onDayClicked, RangeDataProvider(::selectedRange), listOf(
            hiddenDayDelegate(),
            labelDayDelegate(textColor = Color.ThemeColor(R.attr.squireColorPrimaryLabel)),
            selectedDayDelegate(),
            rangeStartDelegate(),
            rangeMiddleDelegate(),
            rangeEndDelegate())
        )
    }

    /**
     * The order of branches matters. Days of a neighbouring month become hidden first. A one-day
     * range is tested before the start branch, so it becomes SelectedDayItem rather than
     * RangeStartDayItem. The middle test uses strict isAfter/isBefore, so the two ends never match
     * it. For the 3rd to the 7th, the 3rd is RangeStartDayItem, the 5th RangeMiddleDayItem, the
     * 7th RangeEndDayItem and the 8th LabelDayItem; for the 4th to the 4th, the 4th is
     * SelectedDayItem.
     */
    class RangeDataProvider(private val datesRange: () -> LocalDateRange) : ItemProvider {
        override fun provideItem(day: CalendarDay): DayItem {
            val range = datesRange()
            return when {
                day.owner != DayOwner.THIS_MONTH -> HiddenDayItem
                range.start == range.endInclusive && range.start == day.date -> SelectedDayItem
                range.start == day.date -> RangeStartDayItem
                range.endInclusive == day.date -> RangeEndDayItem
                day.date.isAfter(range.start) && day.date.isBefore(range.endInclusive) -> RangeMiddleDayItem
                else -> LabelDayItem
            }
        }
    }

    /**
     * Puts the drawable at the start side of the month title; passing null clears it.
     */
    fun setIconDrawable(value: Drawable?) {
        binding.run {
            datesTitle.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }
    }

    var onStartDateClickListener: () -> Unit = {}
}
