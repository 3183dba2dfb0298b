/*
 * Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.CalendarView; not served): a RecyclerView of
 * month pages (MonthConfig), each a header, up to maxRowCount week rows of seven day cells and a footer, bound through
 * dayBinder / monthHeaderBinder / monthFooterBinder. Cell layouts come from dayViewResource, monthHeaderResource and
 * monthFooterResource, set in code or as the res-auto attributes cv_dayViewResource, cv_monthHeaderResource,
 * cv_monthFooterResource, cv_orientation (0 horizontal, 1 vertical), cv_scrollMode (0 continuous, 1 paged),
 * cv_inDateStyle, cv_outDateStyle (enum ordinals), cv_maxRowCount and cv_hasBoundaries.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.MonthConfig
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.MonthScrollListener
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    var dayViewResource = 0
        set(value) { field = value; rebuild() }
    var monthHeaderResource = 0
        set(value) { field = value; rebuild() }
    var monthFooterResource = 0
        set(value) { field = value; rebuild() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; rebuild() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; rebuild() }
    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; rebuild() }

    var monthScrollListener: MonthScrollListener? = null

    var orientation = VERTICAL
        set(value) {
            if (field != value) {
                field = value
                layoutManager = CalendarLayoutManager(this, value)
            }
        }
    var scrollMode = ScrollMode.CONTINUOUS
        set(value) { field = value; updateSnapHelper() }
    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; regenerate() }
    var outDateStyle = OutDateStyle.END_OF_ROW
        set(value) { field = value; regenerate() }
    /**
     * This stub clamps an out-of-range value to 1..6, unlike CalendarView 1.x, which throws
     * IllegalArgumentException.
     */
    var maxRowCount = 6
        set(value) { field = value.coerceIn(1, 6); regenerate() }
    var hasBoundaries = true
        set(value) { field = value; regenerate() }

    var daySize: Size = SIZE_SQUARE
        set(value) { field = value; rebuild() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek? = null
    private var months: List<CalendarMonth> = emptyList()
    private var lastNotifiedMonth: CalendarMonth? = null
    private var measuredDayWidth = 0
    private val snapHelper = PagerSnapHelper()
    private var snapAttached = false
    private val adapter = MonthAdapter()
    // true while updateMonthConfiguration sets several values, so the months are made once
    private var batch = false

    init {
        layoutManager = CalendarLayoutManager(this, orientation)
        setAdapter(adapter)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = notifyMonthScrollListenerIfNeeded()
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListenerIfNeeded()
            }
        })
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        fun res(name: String) = attrs.getAttributeResourceValue(RES_AUTO, name, 0)
        fun int(name: String, default: Int) = attrs.getAttributeIntValue(RES_AUTO, name, default)
        // When cv_dayViewResource is absent, this stub reads 0 and leaves the day cells empty,
        // while CalendarView 1.x throws because the attribute is not set.
        dayViewResource = res("cv_dayViewResource")
        monthHeaderResource = res("cv_monthHeaderResource")
        monthFooterResource = res("cv_monthFooterResource")
        orientation = int("cv_orientation", orientation)
        scrollMode = ScrollMode.values()[int("cv_scrollMode", scrollMode.ordinal)]
        inDateStyle = InDateStyle.values()[int("cv_inDateStyle", inDateStyle.ordinal)]
        outDateStyle = OutDateStyle.values()[int("cv_outDateStyle", outDateStyle.ordinal)]
        maxRowCount = int("cv_maxRowCount", maxRowCount)
        hasBoundaries = attrs.getAttributeBooleanValue(RES_AUTO, "cv_hasBoundaries", hasBoundaries)
    }

    private fun updateSnapHelper() {
        val paged = scrollMode == ScrollMode.PAGED
        if (paged && !snapAttached) {
            snapHelper.attachToRecyclerView(this)
            snapAttached = true
        } else if (!paged && snapAttached) {
            snapHelper.attachToRecyclerView(null)
            snapAttached = false
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        lastNotifiedMonth = null
        regenerate()
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun updateMonthRange(startMonth: YearMonth = requireStartMonth(), endMonth: YearMonth = requireEndMonth()) {
        setup(startMonth, endMonth, firstDayOfWeek ?: throw IllegalStateException("setup() was not called"))
    }

    fun updateMonthConfiguration(
        inDateStyle: InDateStyle = this.inDateStyle,
        outDateStyle: OutDateStyle = this.outDateStyle,
        maxRowCount: Int = this.maxRowCount,
        hasBoundaries: Boolean = this.hasBoundaries
    ) {
        val first = findFirstVisibleMonth()
        batch = true
        this.inDateStyle = inDateStyle
        this.outDateStyle = outDateStyle
        this.maxRowCount = maxRowCount
        this.hasBoundaries = hasBoundaries
        batch = false
        regenerate()
        first?.let { month -> months.indexOfFirst { it.yearMonth == month.yearMonth }.takeIf { it >= 0 }?.let(::scrollToPosition) }
    }

    private fun requireStartMonth() = startMonth ?: throw IllegalStateException("setup() was not called")
    private fun requireEndMonth() = endMonth ?: throw IllegalStateException("setup() was not called")

    private fun regenerate() {
        if (batch) return
        val start = startMonth ?: return
        val end = endMonth ?: return
        val firstDay = firstDayOfWeek ?: return
        months = MonthConfig(start, end, firstDay, inDateStyle, outDateStyle, maxRowCount, hasBoundaries).months
        rebuild()
    }

    private fun rebuild() {
        if (batch) return
        adapter.reset()
    }

    private fun notifyMonthScrollListenerIfNeeded() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastNotifiedMonth) {
            lastNotifiedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    /** The cell view of [day] on the month page [itemView], if the page shows it. */
    internal fun dayViewOf(itemView: View, day: CalendarDay): View? =
        (getChildViewHolder(itemView) as? MonthHolder)?.dayView(day)

    private val linearLayoutManager: CalendarLayoutManager
        get() = layoutManager as CalendarLayoutManager

    private fun monthPosition(month: YearMonth): Int = months.indexOfFirst { it.yearMonth == month }

    private fun dayPosition(date: LocalDate, owner: DayOwner): Int =
        months.indexOfFirst { month -> month.weekDays.any { week -> week.any { it.date == date && it.owner == owner } } }

    fun scrollToMonth(month: YearMonth) {
        val position = monthPosition(month)
        if (position >= 0) linearLayoutManager.scrollToMonthPosition(position)
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = monthPosition(month)
        if (position >= 0) smoothScrollToPosition(position)
    }

    fun scrollToDay(day: CalendarDay) = scrollToDate(day.date, day.owner)

    fun scrollToDate(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        val position = dayPosition(date, owner)
        // This stub only brings the day's month page to the start. In vertical orientation,
        // CalendarView 1.x also offsets the scroll so that the day's week row is at the top.
        if (position >= 0) linearLayoutManager.scrollToMonthPosition(position)
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToDay(day: CalendarDay) = smoothScrollToDate(day.date, day.owner)

    fun smoothScrollToDate(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        val position = dayPosition(date, owner)
        if (position >= 0) smoothScrollToPosition(position)
    }

    fun notifyDayChanged(day: CalendarDay) = notifyDateChanged(day.date, day.owner)

    /** Rebinds every page that shows the date as a day of the owner's month. */
    fun notifyDateChanged(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date && it.owner == owner } }) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        months.forEachIndexed { index, page -> if (page.yearMonth == month) adapter.notifyItemChanged(index) }
    }

    fun notifyCalendarChanged() = adapter.notifyItemRangeChanged(0, months.size)

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(linearLayoutManager.findFirstVisibleItemPosition())

    fun findLastVisibleMonth(): CalendarMonth? =
        months.getOrNull(linearLayoutManager.findLastVisibleItemPosition())

    fun findFirstCompletelyVisibleMonth(): CalendarMonth? =
        months.getOrNull(linearLayoutManager.findFirstCompletelyVisibleItemPosition())

    /** The first day whose cell is shown (visible) on the first visible page. */
    fun findFirstVisibleDay(): CalendarDay? = visibleDay(first = true)

    /** The last day whose cell is shown (visible) on the last visible page. */
    fun findLastVisibleDay(): CalendarDay? = visibleDay(first = false)

    private fun visibleDay(first: Boolean): CalendarDay? {
        val position = if (first) linearLayoutManager.findFirstVisibleItemPosition()
        else linearLayoutManager.findLastVisibleItemPosition()
        val month = months.getOrNull(position) ?: return null
        val holder = findViewHolderForAdapterPosition(position) as? MonthHolder
        val days = month.weekDays.flatten().let { if (first) it else it.reversed() }
        // In this stub a day counts when its cell view is VISIBLE, even if that part of the page
        // is scrolled off screen. With no bound holder, a day counts when it belongs to the page's
        // month. CalendarView 1.x checks each cell's visible rectangle on screen.
        return days.firstOrNull { holder?.isShown(it) ?: (it.owner == DayOwner.THIS_MONTH) }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val available = MeasureSpec.getSize(widthSpec) - paddingLeft - paddingRight
        val dayWidth = if (daySize.width == Int.MIN_VALUE) available / 7 else daySize.width
        if (dayWidth != measuredDayWidth && dayWidth > 0) {
            measuredDayWidth = dayWidth
            post { adapter.reset() }
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    private fun dayWidth(): Int = when {
        daySize.width != Int.MIN_VALUE -> daySize.width
        measuredDayWidth > 0 -> measuredDayWidth
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun dayHeight(): Int = when {
        daySize.height != Int.MIN_VALUE -> daySize.height
        else -> dayWidth()
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthHolder(
        root: LinearLayout,
        val header: ViewContainer?,
        val footer: ViewContainer?,
        val dayCells: List<List<Pair<View, ViewContainer?>>>,
        val weekRows: List<View>
    ) : RecyclerView.ViewHolder(root) {
        private var shownDays: Map<CalendarDay, View> = emptyMap()

        fun bind(month: CalendarMonth) {
            header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            val shown = mutableMapOf<CalendarDay, View>()
            weekRows.forEachIndexed { row, rowView ->
                val week = month.weekDays.getOrNull(row)
                rowView.visibility = if (week == null) View.GONE else View.VISIBLE
                dayCells[row].forEachIndexed { column, (cell, container) ->
                    val day = week?.getOrNull(column)
                    cell.visibility = if (day == null) View.INVISIBLE else View.VISIBLE
                    if (day != null && container != null) {
                        (dayBinder as DayBinder<ViewContainer>?)?.bind(container, day)
                        shown[day] = container.view
                    }
                }
            }
            shownDays = shown
            footer?.let { (monthFooterBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
        }

        fun isShown(day: CalendarDay): Boolean = shownDays[day]?.visibility == View.VISIBLE

        fun dayView(day: CalendarDay): View? = shownDays[day]
    }

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        private var generation = 0

        fun reset() {
            generation++
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = months.size

        // a new generation after a change of layouts, binders or sizes, so no old holder is reused
        override fun getItemViewType(position: Int): Int = generation

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // a page spans the calendar's width, in either orientation
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view)
            } else null
            val rows = mutableListOf<View>()
            val cells = mutableListOf<List<Pair<View, ViewContainer?>>>()
            repeat(maxRowCount) {
                val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
                val rowCells = mutableListOf<Pair<View, ViewContainer?>>()
                repeat(7) {
                    val cell = FrameLayout(parent.context)
                    cell.layoutParams = LinearLayout.LayoutParams(dayWidth(), dayHeight())
                    val container = if (dayViewResource != 0) {
                        val dayView = inflater.inflate(dayViewResource, cell, false)
                        cell.addView(dayView)
                        dayBinder?.create(dayView)
                    } else null
                    row.addView(cell)
                    rowCells.add(cell to container)
                }
                root.addView(row)
                rows.add(row)
                cells.add(rowCells)
            }
            val footer = if (monthFooterResource != 0) {
                val view = inflater.inflate(monthFooterResource, root, false)
                root.addView(view)
                monthFooterBinder?.create(view)
            } else null
            return MonthHolder(root, header, footer, cells, rows)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    companion object {
        /** Day cells a seventh of the calendar's width wide and as tall as wide. */
        val SIZE_SQUARE = Size(Int.MIN_VALUE, Int.MIN_VALUE)
        private const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
