/*
 * Hosts a booking calendar that shows either a one-row week strip or a six-row month grid, and
 * animates between them. setBinderData gives both calendars day binders that read the widget's
 * mutable fields through provider objects: available, selected and pending dates, mode, and
 * animation phase. Because of that, a rebind always sees current values. animateCalendarModeChange
 * crossfades the two groups while resizing the root and holds the phase at Hiding until a trailing
 * delay ends, then resets it to Idle and rescrolls both calendars to the selected date. While that
 * animation runs, day clicks are dropped; month scrolls and the today button report to
 * onCalendarListener.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.squire.databinding.WidgetBookingChooseTimeCalendarBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.tintBoldSpans
import com.privovik.squireui.utils.dimenPx
import com.privovik.squireui.widgets.MonthBinder
import com.privovik.squireui.widgets.calendar.DayBinderManager
import com.privovik.squireui.widgets.calendar.DayItem
import com.privovik.squireui.widgets.calendar.delegates.labelDayDelegate as createLabelDayDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeDisableScrollListener as DisableScrollListener
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeDisableScrollTouchListener as DisableScrollMonthListener
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeDisableScrollFlingListener as DisableFlingListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

class BookingChooseTimeCalendarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: WidgetBookingChooseTimeCalendarBinding

    internal lateinit var weekCalendar: CalendarView
    /**
     * One day row plus the weekday legend; fixed in init.
     */
    private var weekCalendarHeight: Int = 0

    internal lateinit var monthCalendar: CalendarView
    /**
     * Month grid height plus four grid spacings around it; fixed in init.
     */
    private var monthContainerHeight: Int = 0
    private lateinit var monthFormatter: DateTimeFormatter
    internal var firstDayOfWeek: DayOfWeek? = null
    internal var shopZoneId: ZoneId? = null

    /**
     * Read by binders through SelectedDatesProvider; null until the screen sets it.
     */
    internal var availableDates: Set<BookingChooseTimeCalendarDay>? = null
    /**
     * Drives scroll targets, the bold weekday in the week footer and, via
     * SelectedLocalDateProvider, day binding; null means no selection.
     */
    internal var selectedDate: LocalDate? = null
    internal var calendarMode: CalendarMode? = null
    internal var pendingDate: LocalDate? = null

    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Holds the running mode-change AnimatorSet and is nulled by AnimationClearListener when that
     * set ends; DayClickListener ignores taps while it is non-null.
     */
    internal var currentAnimator: Animator? = null
    /**
     * Hiding from the start of an animated mode change until AnimationEndListener runs, Idle
     * otherwise.
     */
    internal var animationType = SelectedDateAnimationType.Idle

    var onCalendarListener: OnCalendarListener? = null

    companion object {

        /**
         * Does nothing before the calendar has a layout manager or when date is null, so callers
         * can invoke it before layout or without a selection.
         */
        fun scrollToDate(view: CalendarView, date: LocalDate?) {
            if (view.layoutManager != null && date != null) {
                view.scrollToDate(date)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_booking_choose_time_calendar, this)

        binding = WidgetBookingChooseTimeCalendarBinding.bind(this)

        val itemHeight = dimenPx(R.dimen.calendar_item_height)
        // Worked example: with an item height of 48 px and a legend of 20 px, the week strip is 68
        // px and the month grid below is 48 × 6 + 20 = 308 px.
        val weekItemHeight = itemHeight + dimenPx(R.dimen.calendar_day_legend_height)
        binding.weekCalendar.layoutParams = binding.weekCalendar.layoutParams.apply {
            this.height = weekItemHeight
        }
        weekCalendar = binding.weekCalendar
        weekCalendarHeight = weekItemHeight

        // Always six rows, so the grid keeps one height whether the month spans four, five or six
        // weeks.
        val monthCalendarHeight = itemHeight * 6 + dimenPx(R.dimen.calendar_day_legend_height)

        binding.monthCalendar.layoutParams = binding.monthCalendar.layoutParams.apply {
            this.height = monthCalendarHeight
        }
        monthCalendar = binding.monthCalendar

        monthContainerHeight = monthCalendarHeight + dimenPx(R.dimen.grid_5) +
            dimenPx(R.dimen.grid_1_5) + dimenPx(R.dimen.grid_3) + dimenPx(R.dimen.grid_2)

        // The month title pattern comes from a string resource, so each translation can order
        // month and year its own way.
        monthFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.calendar_month_pattern))

        animationType = SelectedDateAnimationType.Idle

        // With clipping off, calendars shifted by translationY during a mode change keep drawing
        // past the widget's bounds instead of being cut.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // No item animator, so rebinding days after a selection or phase change redraws cells at
        // once rather than crossfading them.
        weekCalendar.itemAnimator = null
        weekCalendar.addOnScrollListener(DisableScrollListener())
        weekCalendar.addOnItemTouchListener(DisableScrollMonthListener())
        weekCalendar.onFlingListener = DisableFlingListener(weekCalendar)
        weekCalendar.daySize = Size(Int.MIN_VALUE, itemHeight)
        weekCalendar.dayViewResource = R.layout.item_booking_choose_time_calendar_day_week
        // Weekday legend in the week calendar's footer. The column at index 6 gets an empty label,
        // and the weekday matching selectedDate is bolded and passed through tintBoldSpans with
        // the default day text colour. Names come from the default locale, so a Wednesday selection
        // bolds that language's short name for Wednesday; with no selection every label stays plain.
        weekCalendar.monthFooterBinder = MonthBinder(this::getFirstDayOfWeek, { dayOfWeek: DayOfWeek, index: Int ->
            when (index) {
                6 -> ""
                else -> {
                    val shortName = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    when (dayOfWeek) {
                        selectedDate?.dayOfWeek -> {
                            val str = SpannableStringBuilder()
                            val start = str.length
                            str.append(shortName)
                            str.setSpan(StyleSpan(Typeface.BOLD), start, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            str.tintBoldSpans(ContextCompat.getColor(context, R.color.bookingChooseTimeDayTextDefault))
                        }
                        else -> shortName
                    }
                }
            }
        })
        weekCalendar.updateMonthConfiguration(maxRowCount = 1, hasBoundaries = false)
        monthCalendar.itemAnimator = null
        monthCalendar.daySize = Size(Int.MIN_VALUE, itemHeight)
        monthCalendar.dayViewResource = R.layout.item_booking_choose_time_calendar_day_month
        monthCalendar.monthHeaderBinder = MonthBinder(this::getFirstDayOfWeek)
        var lastMonth: YearMonth? = null

        // lastMonth starts null, so the first scroll callback always reports; after that,
        // onMonthChanged and the title update fire only when the month actually changes, not on
        // every callback for the same month.
        monthCalendar.monthScrollListener = { calendarMonth ->
            val month = calendarMonth.yearMonth
            if (lastMonth != month) {
                onCalendarListener?.onMonthChanged(month)
                binding.month.text = monthFormatter.format(month)
                lastMonth = month
            }
        }
        monthCalendar.updateMonthConfiguration(outDateStyle = OutDateStyle.END_OF_GRID, maxRowCount = 6, hasBoundaries = true)

        // The widget does not change its own selection here; the listener decides what a reset
        // does.
        binding.today.setOnClickListener {
            onCalendarListener?.onReset()
        }

        setupAvailabilityLegend(binding.availabilityLegend)
    }

    /**
     * Both inner calendars follow the widget's nested-scrolling flag.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        binding.weekCalendar.isNestedScrollingEnabled = enabled
        binding.monthCalendar.isNestedScrollingEnabled = enabled
    }

    /**
     * Builds one equal-width bar per availability level, coloured from each level's second value,
     * which must be a Color.ResColor or the cast throws. Only the first bar rounds its left
     * corners and only the last its right ones, so the bars read as one rounded strip.
     */
    private fun setupAvailabilityLegend(legendContainer: LinearLayout) {
        legendContainer.removeAllViews()
        val shapePath = AbsoluteCornerSize(dimenPx(R.dimen.grid_0_375).toFloat())

        // Half a dip on each side, rounded to pixels: at density 3 that is 1.5 px, which
        // roundToInt makes 2, leaving 4 px between neighbouring bars.
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).roundToInt()
        val availabilityColors = availabilityLevels.map {
            it.second as Color.ResColor
        }
        val availabilityShapes = availabilityColors.mapIndexed { index, color ->
            MaterialShapeDrawable().apply {
                fillColor = ColorStateList.valueOf(color.toColorInt(context))
                shapeAppearanceModel = when (index) {
                    0 -> ShapeAppearanceModel.builder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, shapePath)
                        .setTopLeftCorner(CornerFamily.ROUNDED, shapePath)
                        .build()
                    availabilityColors.size - 1 -> ShapeAppearanceModel.builder()
                        .setBottomRightCorner(CornerFamily.ROUNDED, shapePath)
                        .setTopRightCorner(CornerFamily.ROUNDED, shapePath)
                        .build()
                    else -> ShapeAppearanceModel.builder().build()
                }
            }
        }
        availabilityShapes.forEach { shape ->
            legendContainer.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                    marginStart = gap
                    marginEnd = gap
                }
                background = shape
            })
        }
    }

    /**
     * Cancels any running mode change, then either animates from the measured height to
     * futureHeight or jumps straight to the end state. Timeline of the animated path: the outgoing
     * group fades and slides over 0–150 ms, the incoming group over 50–200 ms, and the height over
     * 0–200 ms. An idle 210 ms animator follows, so the phase returns to Idle after 410 ms.
     */
    fun animateCalendarModeChange(showingGroup: ViewGroup, hidingGroup: ViewGroup, futureHeight: Int) {
        currentAnimator?.cancel()
        currentAnimator = null
        showingGroup.clearAnimation()
        hidingGroup.clearAnimation()
        animationType = SelectedDateAnimationType.Idle
        val containerCurrentHeight = binding.root.measuredHeight

        // Hiding the week container means moving to month view, so the week calendar slides down
        // by grid_5; in the other direction the month calendar slides up.
        val direction = if (hidingGroup == binding.weekContainer) 1f else -1f
        val hideOffsetY = Math.copySign(dimenPx(R.dimen.grid_5).toFloat(), direction)
        val hideDuration = 150L
        val showDuration = 150L
        val hideDelay = 0L
        val showDelay = 50L
        val sizeDuration = 200L
        val extraDuration = 210L

        // A measured height of 0 means no layout has happened yet, and equal heights leave nothing
        // to resize; both cases take the instant branch.
        if (containerCurrentHeight > 0 && containerCurrentHeight != futureHeight) {
            // Both groups stay visible during the crossfade; the outgoing one is set to GONE only
            // in its fade's end action.
            showingGroup.visibility = View.VISIBLE
            hidingGroup.visibility = View.VISIBLE

            animationType = SelectedDateAnimationType.Hiding

            val hidingCalendar = hidingGroup.findCalendarView()!!
            // Scrolling first keeps the selected date in view while the outgoing calendar fades.
            scrollToDate(hidingCalendar, selectedDate)

            hidingGroup.findCalendarView()!!.animate()
                .translationY(hideOffsetY)
                .setStartDelay(hideDelay)
                .setDuration(hideDuration)
                .setInterpolator(interpolator)
                .start()

            hidingGroup.animate()
                .alpha(0f)
                .setStartDelay(hideDelay)
                .setDuration(hideDuration)
                .withEndAction {
                    hidingGroup.visibility = View.GONE
                }
                .setInterpolator(interpolator)
                .start()

            showingGroup.findCalendarView()!!.animate()
                .translationY(0f)
                .setStartDelay(showDelay)
                .setDuration(showDuration)
                .setInterpolator(interpolator)
                .start()
            showingGroup.apply {
                animate()
                    .alpha(1f)
                    .setStartDelay(showDelay)
                    .setDuration(showDuration)
                    .setInterpolator(interpolator)
                    .start()
            }

            val root = binding.root
            // Resizes the root by rewriting its layout params on every frame, which re-lays out
            // the parent each time.
            val sizeAnimator = ValueAnimator.ofInt(containerCurrentHeight, futureHeight).apply {
                addUpdateListener { animation ->
                    val layoutParams = root.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    root.layoutParams = layoutParams
                }
                duration = sizeDuration
                interpolator = interpolator
            }

            // Its values are never read; it only adds 210 ms after the resize before
            // AnimationEndListener resets the phase and rescrolls.
            val recalculateDatesAnimator = ValueAnimator.ofInt(0, 1).apply {
                duration = extraDuration
                addListener(AnimationEndListener(this@BookingChooseTimeCalendarWidget))
            }

            // The set runs the resize, then the delay, in sequence and clears currentAnimator at
            // its end; the fade and slide animations run on each view's own animator and are not
            // part of it.
            AnimatorSet().apply {
                play(sizeAnimator).before(recalculateDatesAnimator)
                addListener(AnimationClearListener(this@BookingChooseTimeCalendarWidget))
            }.also {
                it.start()
                currentAnimator = it
            }
        } else {
            // Applies the animated path's end values directly; leaving the hidden calendar at
            // hideOffsetY means a later animated switch slides it in from that offset.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = futureHeight
            }
            hidingGroup.visibility = View.GONE
            hidingGroup.findCalendarView()!!.translationY = hideOffsetY
            hidingGroup.alpha = 0f
            showingGroup.visibility = View.VISIBLE
            showingGroup.alpha = 1f
            showingGroup.findCalendarView()!!.translationY = 0f
        }
    }

    /**
     * Both MonthBinder instances call this through a function reference, so the check runs at bind
     * time; it throws IllegalStateException while firstDayOfWeek is null.
     */
    private fun getFirstDayOfWeek() = firstDayOfWeek
        ?: throw IllegalStateException("please call updateState first")

    /**
     * Skips the scroll when the selected date already lies in yearMonth, unless force is true;
     * with no selection it always proceeds. Example: with a selected date in March,
     * scrollToMonth(March, false) does nothing and scrollToMonth(April, false) proceeds. Without a
     * layout manager nothing happens.
     */
    fun scrollToMonth(yearMonth: YearMonth, force: Boolean) {
        if (selectedDate?.let { yearMonth == YearMonth.from(it) } != true || force) {
            monthCalendar.run {
                when (layoutManager) {
                    null -> Unit
                    else -> scrollToMonth(yearMonth)
                }
            }
        }
    }

    /**
     * Each calendar gets its own DayBinderManager, but both share the click listener, the provider
     * and the delegate list. Because the providers read widget fields at call time, later changes
     * to those fields show up on the next bind without calling this again.
     */
    fun setBinderData(
        shopZoneId: ZoneId,
        onDayClicked: (LocalDate, DayItem) -> Unit,
    ) {
        this.shopZoneId = shopZoneId

        // Wraps onDayClicked so taps are ignored while a mode-change animation runs.
        val dayClickListener = DayClickListener(this, onDayClicked)
        val provider = BookingChooseTimeDataProvider(
            shopZoneId,
            SelectedDatesProvider(this),
            SelectedLocalDateProvider(this),
            VisibleMonthProvider(this),
            CalendarModeProvider(this),
            AnimationTypeProvider(this),
        )
        val delegates = listOf(
            hiddenDayDelegate(Color.ResColor(R.color.disabledControlColor)),
            weekDayDelegate(),
            monthDayDelegate(),
            createLabelDayDelegate(Color.ResColor(R.color.bookingChooseTimeDayTextDefault)),
            labelArrowDelegate(Image.ResImage(R.drawable.background_booking_choose_time_arrow_bottom)),
        )
        val weekDayBinder = DayBinderManager(
            ViewContainerCreator,
            { day, item -> dayClickListener(day.date, item) },
            provider,
            delegates,
        )
        weekDayBinder.initDelegates(context)
        weekCalendar.dayBinder = weekDayBinder
        val monthDayBinder = DayBinderManager(
            ViewContainerCreator,
            { day, item -> dayClickListener(day.date, item) },
            provider,
            delegates,
        )
        monthDayBinder.initDelegates(context)
        monthCalendar.dayBinder = monthDayBinder
    }

    /**
     * Does nothing when no date was selected or when date equals selectedDate; otherwise scrolls
     * to the old date and then the new one. It never assigns selectedDate, and it re-sets the
     * footer only for the week calendar in Week mode.
     */
    fun updateSelectedDate(view: CalendarView, date: LocalDate?) {
        when (selectedDate) {
            date, null -> Unit
            else -> {
                scrollToDate(view, selectedDate!!)
                scrollToDate(view, date)
                when (view) {
                    weekCalendar -> when (calendarMode) {
                        is CalendarMode.Week -> {
                            // Setting the footer binder again redraws the highlighted weekday
                            view.monthFooterBinder = weekCalendar.monthFooterBinder
                        }
                        else -> Unit
                    }
                    else -> Unit
                }
            }
        }
    }

    // What the calendar list item (bookingChooseTimeCalendarItemDelegate) reads and calls on the widget.
    val weekCalendarView: CalendarView get() = weekCalendar
    val monthCalendarView: CalendarView get() = monthCalendar
    /** Heights the root takes in week mode (one day row and the legend) and in month mode (the whole grid block). */
    internal val weekDecoration: Int get() = weekCalendarHeight
    internal val monthDecoration: Int get() = monthContainerHeight
    /** Last day of the week shown in week mode, six days after its first; null in month mode. */
    internal var weekEnd: LocalDate? = null
    /** The days last bound, read by the day binders through SelectedDatesProvider. */
    internal var days: Set<BookingChooseTimeCalendarDay>?
        get() = availableDates
        set(value) { availableDates = value }

    internal fun daysOfWeek(): DayOfWeek = getFirstDayOfWeek()

    fun setDayBinder(shopTimeZone: ZoneId, onDayClicked: (LocalDate, DayItem) -> Unit) = setBinderData(shopTimeZone, onDayClicked)

    internal fun updateContainers(showingGroup: ViewGroup, hidingGroup: ViewGroup, descriptionSizeView: Int) =
        animateCalendarModeChange(showingGroup, hidingGroup, descriptionSizeView)

    fun updateSelectedDate(yearMonth: YearMonth, force: Boolean) = scrollToMonth(yearMonth, force)

    fun updateSelection(view: CalendarView, date: LocalDate?) = updateSelectedDate(view, date)

    /** Rebinds the date's cell in the given calendar. */
    fun refreshDay(view: CalendarView, date: LocalDate) = view.notifyDateChanged(date)

    /**
     * Week holds the first day of the shown week and Month the visible month; binders read the
     * current mode through CalendarModeProvider.
     */
    sealed class CalendarMode {

        data class Week(val startDate: LocalDate) : CalendarMode()

        data class Month(val visibleMonth: YearMonth) : CalendarMode()
    }

    /**
     * onMonthChanged fires once per distinct month reached by scrolling; onReset fires when the
     * today button is tapped.
     */
    interface OnCalendarListener {

        fun onMonthChanged(yearMonth: YearMonth)

        fun onReset()
    }
}
